/*
 * Parcels the success and error counts of a batch. Each is an optional Integer prefixed by an int
 * flag: 0 when the count follows and 1 when it is null.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;

final class AutoValue_BatchResult extends $AutoValue_BatchResult {

    AutoValue_BatchResult(final Integer successCount, final Integer errorCount) {
        super(successCount, errorCount);
    }

    public static final Creator<AutoValue_BatchResult> CREATOR = new Creator<AutoValue_BatchResult>() {
        @Override
        public AutoValue_BatchResult createFromParcel(Parcel in) {
            // The two flag-and-value pairs are read in the order written, success first. For
            // example, counts of 3 and null produce the ints 0, 3, 1.
            return new AutoValue_BatchResult(
                    in.readInt()==0?in.readInt():null,
                    in.readInt()==0?in.readInt():null
            );
        }

        @Override
        public AutoValue_BatchResult[] newArray(int size) {
            return new AutoValue_BatchResult[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if(this.successCount() == null){
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.successCount());
        }
        if(this.errorCount() == null){
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.errorCount());
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
