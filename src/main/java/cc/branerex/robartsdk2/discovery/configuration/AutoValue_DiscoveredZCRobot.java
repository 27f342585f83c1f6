/*
 * Parcelable value type for a discovered robot with name, uniqueId, host and port. writeToParcel
 * and CREATOR must stay in step. Each nullable field is preceded by an int marker, where 0 means a
 * value follows and 1 means null, and uniqueId is written with no marker.
 */
package cc.branerex.robartsdk2.discovery.configuration;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DiscoveredZCRobot extends $AutoValue_DiscoveredZCRobot {

    public static final Parcelable.Creator<AutoValue_DiscoveredZCRobot> CREATOR = new Parcelable.Creator<AutoValue_DiscoveredZCRobot>() {
        @Override
        public AutoValue_DiscoveredZCRobot createFromParcel(Parcel source) {
            // Reads in the same order as writeToParcel: marker then name, uniqueId, marker then
            // host, marker then port. For example, a null host reads marker 1 and no string, so
            // the next int read is the port's marker.
            return new AutoValue_DiscoveredZCRobot(
                    source.readInt() == 0 ? (java.lang.String) source.readString() : null,
                    source.readString(),
                    source.readInt() == 0 ? (java.lang.String) source.readString() : null,
                    source.readInt() == 0 ? (java.lang.Integer) source.readInt() : null
            );
        }

        @Override
        public AutoValue_DiscoveredZCRobot[] newArray(int size) {
            return new AutoValue_DiscoveredZCRobot[size];
        }
    };

    AutoValue_DiscoveredZCRobot(
            java.lang.String name,
            java.lang.String uniqueId,
            java.lang.String host,
            java.lang.Integer port) {
        super(name, uniqueId, host, port);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (name() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(name());
        }
        // No null marker is written for uniqueId, so the read side always reads it as a plain
        // string.
        parcel.writeString(uniqueId());
        if (host() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(host());
        }
        if (port() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            // port is unboxed to int when written, then read back as int and boxed to Integer in
            // createFromParcel.
            parcel.writeInt(port());
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }
}
