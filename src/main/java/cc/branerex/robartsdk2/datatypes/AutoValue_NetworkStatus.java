/*
 * Parcels a MAC address string with a presence marker, followed by the list of network addresses
 * written via writeList.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_NetworkStatus extends $AutoValue_NetworkStatus {

    public static final Parcelable.Creator<AutoValue_NetworkStatus> CREATOR = new Parcelable.Creator<AutoValue_NetworkStatus>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_NetworkStatus createFromParcel(Parcel in) {
            // Each list element is read with NetworkAddress's class loader so its class can be
            // resolved. A null list written by writeList comes back as null, and a non-null one
            // always comes back as an ArrayList.
            return new AutoValue_NetworkStatus(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readArrayList(NetworkAddress.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_NetworkStatus[] newArray(int size) {
            return new AutoValue_NetworkStatus[size];
        }
    };

    AutoValue_NetworkStatus(
            String macAddress, 
            List<NetworkAddress> networkAddresses) {
        super(macAddress, networkAddresses);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (macAddress() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(macAddress());
        }
        // The list follows the MAC marker and string, matching the read order in the CREATOR.
        dest.writeList(networkAddresses());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
