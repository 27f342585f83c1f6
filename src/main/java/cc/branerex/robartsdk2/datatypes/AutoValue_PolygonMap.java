/*
 * Moves a polygon map through an Android Parcel. writeToParcel writes the raw response, the
 * polygon list and the map id in that order, and CREATOR reads them back in the same order through
 * the constructor, so any change on one side must be mirrored on the other.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import cc.branerex.robartsdk2.internal.data.Polygon;

import java.util.List;

final class AutoValue_PolygonMap extends $AutoValue_PolygonMap {
    public static final Parcelable.Creator<AutoValue_PolygonMap> CREATOR = new Parcelable.Creator<AutoValue_PolygonMap>() {
        @Override
        public AutoValue_PolygonMap createFromParcel(Parcel in) {
            // Each nullable value is preceded by an int flag: 0 means a value follows, and 1 means
            // null with nothing following.
            return new AutoValue_PolygonMap(in.readInt() == 0 ? in.readString() : null, in.readArrayList(
                    Polygon.class.getClassLoader()), in.readInt() == 0 ? in.readInt() : null
            );
        }

        @Override
        public AutoValue_PolygonMap[] newArray(int size) {
            return new AutoValue_PolygonMap[size];
        }
    };

    AutoValue_PolygonMap(final String rawResponse, final List<Polygon> polygons,
                         final Integer mapId) {
        super(rawResponse, polygons, mapId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (rawResponse() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(rawResponse());
        }
        // The list gets no flag because writeList records a null list itself, and readArrayList
        // uses Polygon's class loader to restore the elements.
        dest.writeList(polygons());
        if (mapId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(mapId());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
