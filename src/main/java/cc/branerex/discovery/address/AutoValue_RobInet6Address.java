/*
 * Adds Parcel support. The host string is the only value written, and CREATOR rebuilds an instance
 * from one readString, so both sides must stay matched.
 */
package cc.branerex.discovery.address;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RobInet6Address extends $AutoValue_RobInet6Address {
    public static final Parcelable.Creator<AutoValue_RobInet6Address> CREATOR = new Parcelable.Creator() {
        public final Object createFromParcel(Parcel parcel) {
            // A null string from the parcel makes the superclass constructor throw
            // NullPointerException.
            return new AutoValue_RobInet6Address(parcel.readString());
        }

        public final Object[] newArray(int size) {
            return new AutoValue_RobInet6Address[size];
        }
    };

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.hostAddress);
    }

    public AutoValue_RobInet6Address(String hostAddress) {
        super(hostAddress);
    }
}
