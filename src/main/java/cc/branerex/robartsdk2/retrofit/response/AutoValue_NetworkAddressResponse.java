/*
 * Makes a network address response of two nullable strings, type and IP address, Parcelable.
 * writeToParcel writes a presence flag and value for each, in that order, and the CREATOR reads
 * them back in the same order.
 */
package cc.branerex.robartsdk2.retrofit.response;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_NetworkAddressResponse extends $AutoValue_NetworkAddressResponse {

    AutoValue_NetworkAddressResponse(
            String type,
            String ipAddress) {
        super(type, ipAddress);
    }

    public static final Parcelable.Creator<AutoValue_NetworkAddressResponse> CREATOR = new Parcelable.Creator<AutoValue_NetworkAddressResponse>() {
        @Override
        public AutoValue_NetworkAddressResponse createFromParcel(Parcel in) {
            // The first pair is the type and the second the IP address. A flag of 0 precedes a
            // string, and anything else means null.
            return new AutoValue_NetworkAddressResponse(
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public AutoValue_NetworkAddressResponse[] newArray(int size) {
            return new AutoValue_NetworkAddressResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
                // For example, a set type and a null address give 0, the type string, then 1.
                if (type() == null) {
                    dest.writeInt(1);
                } else {
                    dest.writeInt(0);
                    dest.writeString(type());
                }
                if (ipAddress() == null) {
                    dest.writeInt(1);
                } else {
                    dest.writeInt(0);
                    dest.writeString(ipAddress());
                }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
