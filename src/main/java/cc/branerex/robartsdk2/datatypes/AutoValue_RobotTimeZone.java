/*
 * Parcels a robot time zone made of three optional strings: raw response, zone offset and zone
 * name. Each is written as an int flag, 0 followed by the string or 1 alone for null, and CREATOR
 * reads three flag and string pairs in the same order.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RobotTimeZone extends $AutoValue_RobotTimeZone {
    public static final Parcelable.Creator<AutoValue_RobotTimeZone> CREATOR = new Parcelable.Creator<AutoValue_RobotTimeZone>() {
        @Override
        public AutoValue_RobotTimeZone createFromParcel(Parcel in) {
            // Because all three fields are strings, only their position in the stream tells them
            // apart. The reads run left to right as rawResponse, zoneOffset, zoneName.
            return new AutoValue_RobotTimeZone(in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public AutoValue_RobotTimeZone[] newArray(int size) {
            return new AutoValue_RobotTimeZone[size];
        }
    };

    AutoValue_RobotTimeZone(final String rawResponse, final String zoneOffset,
                            final String zoneName) {
        super(rawResponse, zoneOffset, zoneName);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (rawResponse() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(rawResponse());
        }
        if (zoneOffset() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(zoneOffset());
        }
        if (zoneName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(zoneName());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
