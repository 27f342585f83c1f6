/*
 * Parcels a tile map: an optional raw response and map id, area ids, lines, a docking pose, a
 * suggested orientation, an outline of points and an optional timestamp. Nested objects are
 * written with writeParcelable and read back with their own class loaders, while list fields go
 * through writeList and readArrayList. Both directions keep the same field order, with 0/1
 * presence flags ahead of nullable values.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_TileMap extends $AutoValue_TileMap {
        public static final Parcelable.Creator<AutoValue_TileMap> CREATOR = new Parcelable.Creator<AutoValue_TileMap>(){
            @Override
            public AutoValue_TileMap createFromParcel(Parcel in) {
                return new AutoValue_TileMap(
                        in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readInt() : null,
                in.readArrayList(Integer.class.getClassLoader()),
                in.readArrayList(Line.class.getClassLoader()),
                in.readParcelable(DockingPose.class.getClassLoader()),
                in.readParcelable(SuggestedOrientation.class.getClassLoader()),
                in.readArrayList(Point2D.class.getClassLoader()),
                in.readInt() == 0 ? in.readLong() : null
            );
            }

            @Override
            public AutoValue_TileMap[] newArray(int size) {
                return new AutoValue_TileMap[size];
            }
        };
        AutoValue_TileMap(
        String rawResponse,
        Integer mapId,
        List<Integer> areaIds,
        List<Line> lines,
        DockingPose dockingPpose,
        SuggestedOrientation suggestedOrientation,
        List<Point2D> outline,
        Long timeStamp) {
            super(rawResponse, mapId, areaIds, lines, dockingPpose, suggestedOrientation, outline, timeStamp);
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
        dest.writeList(areaIds());
        dest.writeList(lines());
        // The incoming flags are passed on, so nested parcelables are written with the same flags
        // as this object.
        dest.writeParcelable(dockingPpose(), flags);
        dest.writeParcelable(suggestedOrientation(), flags);
        dest.writeList(outline());
        // Flag 0 is followed by a long. The reader pairs in.readInt() == 0 with readLong, so
        // writing any other width here would desynchronize the reader.
        if (timeStamp() == null) {
            dest.writeInt(1);
         } else {
            dest.writeInt(0);
            dest.writeLong(timeStamp());
        }
        }

        @Override
        public int describeContents() {
        return 0;
        }
        }
