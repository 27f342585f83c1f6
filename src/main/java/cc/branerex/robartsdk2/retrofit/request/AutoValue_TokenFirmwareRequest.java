/*
 * Makes the username and password request Parcelable. writeToParcel writes the two strings and
 * createFromParcel reads them back in the same order, so swapping either side would swap the
 * values.
 */
package cc.branerex.robartsdk2.retrofit.request;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_TokenFirmwareRequest extends $AutoValue_TokenFirmwareRequest {

    AutoValue_TokenFirmwareRequest(
            String username,
            String password) {
        super(username, password);
    }

    /**
     * Static field that Android looks up when rebuilding instances from a Parcel; newArray only
     * allocates an empty typed array.
     */
    public static final Parcelable.Creator<AutoValue_TokenFirmwareRequest> CREATOR
            = new Parcelable.Creator<AutoValue_TokenFirmwareRequest>() {
        @Override
        public AutoValue_TokenFirmwareRequest createFromParcel(Parcel in) {
            return new AutoValue_TokenFirmwareRequest(
                    in.readString(),
                    in.readString()
            );
        }

        @Override
        public AutoValue_TokenFirmwareRequest[] newArray(int size) {
            return new AutoValue_TokenFirmwareRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(username());
        dest.writeString(password());
    }

    /**
     * Returns 0 because the parcel holds only strings and no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
