/*
 * Parcels a raw response, a list of polygons and an optional map id. The string and the id each
 * carry a 0/1 presence marker, and the list sits between them as a writeList block.
 * createFromParcel reads marker and string, then the list, then marker and id, matching
 * writeToParcel.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import cc.branerex.robartsdk2.internal.data.Polygon;

import java.util.List;

final class AutoValue_NNMap extends $AutoValue_NNMap {

    public static final Parcelable.Creator<AutoValue_NNMap> CREATOR = new Parcelable.Creator<AutoValue_NNMap>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_NNMap createFromParcel(Parcel in) {
            // Polygon's class loader lets readArrayList rebuild each polygon element, and a null
            // list round-trips as null. The id marker is read only after the whole list has been
            // consumed.
            return new AutoValue_NNMap(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readArrayList(Polygon.class.getClassLoader()),
                    in.readInt() == 0 ? in.readInt() : null
            );
        }

        @Override
        public AutoValue_NNMap[] newArray(int size) {
            return new AutoValue_NNMap[size];
        }
    };

    AutoValue_NNMap(
            String rawResponse, 
            List<Polygon> polygons, 
            Integer mapId) {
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
