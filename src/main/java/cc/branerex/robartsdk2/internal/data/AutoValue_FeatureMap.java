/*
 * Lets a feature map be written to and rebuilt from a Parcel. The map holds an optional int map
 * id, a list of Line, a DockingPose, an optional long timestamp and an optional raw response
 * string. The boxed and string fields carry a 0/1 presence flag before their value, while the list
 * and pose use Parcel's own writeList and writeParcelable encoding. createFromParcel must read in
 * exactly the order writeToParcel writes.
 */
package cc.branerex.robartsdk2.internal.data;

import android.os.Parcel;
import android.os.Parcelable;

import cc.branerex.robartsdk2.datatypes.DockingPose;
import cc.branerex.robartsdk2.datatypes.Line;

import java.util.List;

final class AutoValue_FeatureMap extends $AutoValue_FeatureMap {

    public static final Parcelable.Creator<AutoValue_FeatureMap> CREATOR = new Parcelable.Creator<AutoValue_FeatureMap>() {
        @Override
        public AutoValue_FeatureMap createFromParcel(Parcel in) {
            // A flag of 0 yields the value read next and any other flag yields null. The Line and
            // DockingPose class loaders let Parcel recreate those objects.
            return new AutoValue_FeatureMap((in.readInt() == 0) ? in.readInt() : null, in.readArrayList(Line.class.getClassLoader()), (DockingPose) in.readParcelable(DockingPose.class.getClassLoader()), (in.readInt() == 0) ? in.readLong() : null, (in.readInt() == 0) ? in.readString() : null);
        }

        @Override
        public AutoValue_FeatureMap[] newArray(int size) {
            return new AutoValue_FeatureMap[size];
        }
    };

    AutoValue_FeatureMap(Integer mapId, List<Line> lines, DockingPose dockingPose, Long timestamp, String rawResponse) {
        super(mapId, lines, dockingPose, timestamp, rawResponse);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (mapId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(mapId());
        }

        // writeList writes each element through writeValue, so every Line must be a type Parcel
        // can write.
        dest.writeList(lines());
        dest.writeParcelable(dockingPose(), flags);

        // The timestamp is written with writeLong to match the readLong that follows its flag when
        // reading.
        if (timestamp() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(timestamp());
        }

        if (rawResponse() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(rawResponse());
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

}
