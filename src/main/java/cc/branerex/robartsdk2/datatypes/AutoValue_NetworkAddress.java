/*
 * Parcels an address type and an IP address, both optional strings. Each is written as an int
 * marker, 1 for null and 0 for present, followed by the string only when present. createFromParcel
 * consumes the two pairs in the same order.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_NetworkAddress extends $AutoValue_NetworkAddress {

    public static final Parcelable.Creator<AutoValue_NetworkAddress> CREATOR = new Parcelable.Creator<AutoValue_NetworkAddress>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_NetworkAddress createFromParcel(Parcel in) {
            // Both fields are strings, so swapping their order on one side would not fail but
            // would silently exchange type and address.
            return new AutoValue_NetworkAddress(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public AutoValue_NetworkAddress[] newArray(int size) {
            return new AutoValue_NetworkAddress[size];
        }
    };

    AutoValue_NetworkAddress(
            String addressType, 
            String ipAddress) {
        super(addressType, ipAddress);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (addressType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(addressType());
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
