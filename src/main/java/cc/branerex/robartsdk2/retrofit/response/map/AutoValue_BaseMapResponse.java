/*
 * Flattens a base map record into a Parcel: a nullable map id, a nested docking pose, a list of
 * lines, and a nullable long timestamp. CREATOR reads these four back in the same order.
 */
package cc.branerex.robartsdk2.retrofit.response.map;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_BaseMapResponse extends $AutoValue_BaseMapResponse {

    AutoValue_BaseMapResponse(Integer mapId, DockingPoseResponse dockingPose, List<LineResponse> lines, Long timestamp) {
        super(mapId, dockingPose, lines, timestamp);
    }

    public static final Parcelable.Creator<AutoValue_BaseMapResponse> CREATOR = new Parcelable.Creator<AutoValue_BaseMapResponse>() {
        @Override
        public AutoValue_BaseMapResponse createFromParcel(Parcel in) {
            // The order is id flag and value, then the pose Parcelable, then the line list, then
            // the timestamp flag and long; each read must match the write order.
            return new AutoValue_BaseMapResponse(
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    (cc.branerex.robartsdk2.retrofit.response.map.DockingPoseResponse) in.readParcelable(DockingPoseResponse.class.getClassLoader()),
                    in.readArrayList(LineResponse.class.getClassLoader()),
                    in.readInt() == 0 ? (java.lang.Long) in.readLong() : null);
        }

        @Override
        public AutoValue_BaseMapResponse[] newArray(int size) {
            return new AutoValue_BaseMapResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (mapId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(mapId());
        }
        // The pose is written as a nested Parcelable along with its class, so its own
        // writeToParcel runs inside this stream.
        dest.writeParcelable(dockingPose(), flags);
        // A null line list is encoded by writeList as length -1 and read back as null.
        dest.writeList(lines());
        // The timestamp takes the flag convention, but its value is written as a long of 8 bytes
        // and read with readLong.
        if (timestamp() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(timestamp());
        }
    }
}
