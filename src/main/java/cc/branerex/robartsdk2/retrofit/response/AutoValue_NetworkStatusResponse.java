/*
 * Makes a network status response, a nullable MAC address string plus a list of network address
 * responses, Parcelable. The MAC address goes out as a presence flag and string, and the list
 * follows via writeList. The CREATOR reads both back in that order.
 */
package cc.branerex.robartsdk2.retrofit.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_NetworkStatusResponse extends $AutoValue_NetworkStatusResponse {

    AutoValue_NetworkStatusResponse(
            String macAddress,
            List<NetworkAddressResponse> addresses) {
        super(macAddress, addresses);
    }

    public static final Parcelable.Creator<AutoValue_NetworkStatusResponse> CREATOR = new Parcelable.Creator<AutoValue_NetworkStatusResponse>() {
        @SuppressWarnings("unchecked")
        @Override
        public AutoValue_NetworkStatusResponse createFromParcel(Parcel in) {
            // The list is read with NetworkAddressResponse's class loader so its parcelled
            // elements can be recreated; the cast is unchecked.
            return new AutoValue_NetworkStatusResponse(
                    in.readInt() == 0 ? in.readString() : null,
                    (List<NetworkAddressResponse>) in.readArrayList(NetworkAddressResponse.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_NetworkStatusResponse[] newArray(int size) {
            return new AutoValue_NetworkStatusResponse[size];
        }
    };

    @Override
        public void writeToParcel(Parcel dest, int flags) {
                    if (macAddress() == null) {
                        dest.writeInt(1);
                    } else {
                        dest.writeInt(0);
                        dest.writeString(macAddress());
                    }
                // The list has no presence flag of its own. It is written after the MAC address
                // pair to match the read order.
                dest.writeList(addresses());
        }

    @Override
    public int describeContents() {
        return 0;
    }
}
