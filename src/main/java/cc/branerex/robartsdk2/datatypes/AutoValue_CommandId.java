/*
 * Passes a single optional command id through an Android Parcel. It writes marker 0 plus the int
 * when the id is present, or marker 1 alone when it is null, and reads it back the same way in
 * createFromParcel.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CommandId extends $AutoValue_CommandId {
    public static final Parcelable.Creator<AutoValue_CommandId> CREATOR
            = new Parcelable.Creator<AutoValue_CommandId>() {
        @Override
        public AutoValue_CommandId createFromParcel(Parcel in) {
            return new AutoValue_CommandId(
                    in.readInt() == 0 ? in.readInt() : null
            );
        }

        @Override
        public AutoValue_CommandId[] newArray(int size) {
            return new AutoValue_CommandId[size];
        }
    };

    AutoValue_CommandId(
            Integer commandId) {
        super(commandId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (commandId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(commandId());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
