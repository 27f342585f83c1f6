/*
 * Parcel form of the configuration. writeToParcel writes the list, the id, the port as a plain int
 * and the details as a nested Parcelable, and CREATOR reads them back in that same order, so the
 * two must change together.
 */
package cc.branerex.discovery.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import cc.branerex.discovery.address.RobInetAddress;

import java.util.ArrayList;

final class AutoValue_RobotDiscoveryConfigurationImpl extends $AutoValue_RobotDiscoveryConfigurationImpl {
    public static final Parcelable.Creator<AutoValue_RobotDiscoveryConfigurationImpl> CREATOR = new Parcelable.Creator() {
        public final Object createFromParcel(Parcel parcel) {
            // List elements are loaded with the RobInetAddress class loader so the address
            // subclasses can be recreated from the parcel.
            return new AutoValue_RobotDiscoveryConfigurationImpl(parcel.readArrayList(RobInetAddress.class.getClassLoader()), parcel.readString(), Integer.valueOf(parcel.readInt()), (RobotDetails) parcel.readParcelable(RobotDetails.class.getClassLoader()));
        }

        public final Object[] newArray(int size) {
            return new AutoValue_RobotDiscoveryConfigurationImpl[size];
        }
    };

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(this.inetAddresses);
        parcel.writeString(this.robotId);
        // Unboxing relies on the constructor's rule that port is never null.
        parcel.writeInt(this.port.intValue());
        parcel.writeParcelable(this.robotDetails, flags);
    }

    public AutoValue_RobotDiscoveryConfigurationImpl(ArrayList inetAddresses, String robotId, Integer port, RobotDetails robotDetails) {
        super(inetAddresses, robotId, port, robotDetails);
    }
}
