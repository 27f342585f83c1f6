/*
 * Moves a command id and a status string across a Parcel. writeToParcel emits the id and then the
 * status, and CREATOR reads them back in that same order into a new instance.
 */
package cc.branerex.robartsdk2.retrofit.response.commands;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CommandResultResponse extends $AutoValue_CommandResultResponse {

    AutoValue_CommandResultResponse(Integer cmdId, String status) {
        super(cmdId, status);
    }

    public static final Parcelable.Creator<AutoValue_CommandResultResponse> CREATOR = new Parcelable.Creator<AutoValue_CommandResultResponse>() {
        @Override
        public AutoValue_CommandResultResponse createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so the id's flag and value are consumed
            // before the status flag. Reordering the fields on only one side would misread the
            // stream.
            return new AutoValue_CommandResultResponse(
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    in.readInt() == 0 ? (java.lang.String) in.readString() : null);
        }

        @Override
        public AutoValue_CommandResultResponse[] newArray(int size) {
            return new AutoValue_CommandResultResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (cmdId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(cmdId());
        }
        // Status follows the id's convention: null writes only 1, and a non-null string writes 0
        // and then the string itself.
        if (status() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(status());
        }
    }
}
