/*
 * Parcels a robot pose record: an optional raw response, a DockingPose, an optional map id and an
 * optional timestamp, written and read in that order. The scalar optionals use an int flag, 0 for
 * present and 1 for null, while the pose relies on writeParcelable and readParcelable.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RobPose extends $AutoValue_RobPose {
    public static final Parcelable.Creator<AutoValue_RobPose> CREATOR = new Parcelable.Creator<AutoValue_RobPose>() {
        @Override
        public AutoValue_RobPose createFromParcel(Parcel in) {
            // readParcelable needs DockingPose's class loader to find the pose's CREATOR. The map
            // id is read as an int and the timestamp as a long, matching writeInt and writeLong
            // below.
            return new AutoValue_RobPose(in.readInt() == 0 ? in.readString() : null,
                    in.readParcelable(DockingPose.class.getClassLoader()), in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readLong() : null
            );
        }

        @Override
        public AutoValue_RobPose[] newArray(int size) {
            return new AutoValue_RobPose[size];
        }
    };

    AutoValue_RobPose(final String rawResponse, final DockingPose pose, final
    Integer mapId, final Long timestamp) {
        super(rawResponse, pose, mapId, timestamp);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (rawResponse() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(rawResponse());
        }
        dest.writeParcelable(pose(), flags);
        if (mapId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(mapId());
        }
        if (timestamp() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(timestamp());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
