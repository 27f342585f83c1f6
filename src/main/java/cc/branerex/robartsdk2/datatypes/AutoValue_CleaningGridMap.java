/*
 * Writes a cleaning grid map into an Android Parcel and rebuilds it. The optional raw response,
 * map id, grid sizes, resolution and timestamp each travel behind a 0/1 presence marker. The
 * lower-left point and the cleaned list use Parcel's own parcelable and list methods instead.
 * createFromParcel reads the eight values in the writer's order and hands them to the superclass
 * constructor.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_CleaningGridMap extends $AutoValue_CleaningGridMap {
    public static final Parcelable.Creator<AutoValue_CleaningGridMap> CREATOR
            = new Parcelable.Creator<AutoValue_CleaningGridMap>() {
        @Override
        public AutoValue_CleaningGridMap createFromParcel(Parcel in) {
            // The order here mirrors writeToParcel exactly. The parcel stores no field tags, so
            // swapping any two reads would misalign every later value.
            return new AutoValue_CleaningGridMap(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    (Point2D) in.readParcelable(Point2D.class.getClassLoader()),
                    in.readInt() == 0 ? in.readFloat() : null,
                    in.readArrayList(Integer.class.getClassLoader()),
                    in.readInt() == 0 ? in.readLong() : null
            );
        }

        @Override
        public AutoValue_CleaningGridMap[] newArray(int size) {
            return new AutoValue_CleaningGridMap[size];
        }
    };

    AutoValue_CleaningGridMap(
            String rawResponse,
            Integer mapId,
            Integer sizeX,
            Integer sizeY,
            Point2D lowerLeft,
            Float resolution,
            List<Integer> cleaned,
            Long timestamp) {
        super(rawResponse, mapId, sizeX, sizeY, lowerLeft, resolution, cleaned, timestamp);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (rawResponse() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(rawResponse());
        }
        if (mapId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(mapId());
        }
        if (sizeX() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(sizeX());
        }
        if (sizeY() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(sizeY());
        }
        // The point is written with writeParcelable, which handles null itself, so it needs no
        // separate marker.
        dest.writeParcelable(lowerLeft(), flags);
        if (resolution() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeFloat(resolution());
        }
        // writeList records the list size and then each element, which readArrayList decodes in
        // the same order.
        dest.writeList(cleaned());
        if (timestamp() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // The timestamp is a long, so it takes writeLong and must be matched by readLong on
            // the reading side.
            dest.writeLong(timestamp());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
