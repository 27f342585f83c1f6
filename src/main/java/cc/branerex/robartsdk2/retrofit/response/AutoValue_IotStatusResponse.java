/*
 * Makes an IoT status response of three nullable strings (state, server and confirmation state)
 * Parcelable. writeToParcel writes each one as a presence flag and then the string, in that order.
 * The CREATOR reads the same three pairs back to build a new instance.
 */
package cc.branerex.robartsdk2.retrofit.response;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_IotStatusResponse extends $AutoValue_IotStatusResponse {

    AutoValue_IotStatusResponse(
            String iotState,
            String iotServer,
            String confirmationState) {
        super(iotState, iotServer, confirmationState);
    }

    public static final Parcelable.Creator<AutoValue_IotStatusResponse> CREATOR = new Parcelable.Creator<AutoValue_IotStatusResponse>() {
        @Override
        public AutoValue_IotStatusResponse createFromParcel(Parcel in) {
            // The read order must match the write order: state, server, confirmation state. A flag
            // of 0 is followed by a string, and anything else means null.
            return new AutoValue_IotStatusResponse(
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public AutoValue_IotStatusResponse[] newArray(int size) {
            return new AutoValue_IotStatusResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
                // Each null field costs one int (1), and each set field writes 0 and then the
                // string, so three null fields give 1, 1, 1.
                if (iotState() == null) {
                    dest.writeInt(1);
                } else {
                    dest.writeInt(0);
                    dest.writeString(iotState());
                }
                if (iotServer() == null) {
                    dest.writeInt(1);
                } else {
                    dest.writeInt(0);
                    dest.writeString(iotServer());
                }
                if (confirmationState() == null) {
                    dest.writeInt(1);
                } else {
                    dest.writeInt(0);
                    dest.writeString(confirmationState());
                }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
