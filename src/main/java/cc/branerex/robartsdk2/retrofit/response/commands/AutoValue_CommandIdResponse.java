/*
 * Carries one nullable command id across an Android Parcel: writeToParcel flattens it, and CREATOR
 * rebuilds an instance from the same bytes.
 */
package cc.branerex.robartsdk2.retrofit.response.commands;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CommandIdResponse extends $AutoValue_CommandIdResponse {

    AutoValue_CommandIdResponse(Integer cmdId) {
        super(cmdId);
    }

    public static final Parcelable.Creator<AutoValue_CommandIdResponse> CREATOR = new Parcelable.Creator<AutoValue_CommandIdResponse>() {
        @Override
        public AutoValue_CommandIdResponse createFromParcel(Parcel in) {
            // Reads the presence flag first and takes the next int as the id only when that flag
            // is 0; a leading 1 yields a null id.
            return new AutoValue_CommandIdResponse(
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null);
        }

        @Override
        public AutoValue_CommandIdResponse[] newArray(int size) {
            return new AutoValue_CommandIdResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every nullable Integer is written as a flag followed by its value: an id of 42 becomes
        // the ints 0, 42, while null becomes the single int 1.
        if (cmdId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(cmdId());
        }
    }
}
