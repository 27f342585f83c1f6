/*
 * Parcels the list of areas of a map, preceded by the raw response and the map id. Both are
 * optional, and each is guarded by an int flag of 0 for present or 1 for null.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;

import java.util.List;

final class AutoValue_Areas extends $AutoValue_Areas {

    AutoValue_Areas(final String rawResponse, final Integer mapId, final List<Area> areaList) {
        super(rawResponse, mapId, areaList);
    }

    public static final Creator<AutoValue_Areas> CREATOR = new Creator<AutoValue_Areas>() {
        @Override
        public AutoValue_Areas createFromParcel(Parcel in) {
            return new AutoValue_Areas(
                    in.readInt()==0?in.readString():null,
                    in.readInt()==0?in.readInt():null,
                    in.readArrayList(Area.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_Areas[] newArray(int size) {
            return new AutoValue_Areas[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if(this.rawResponse() == null){
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.rawResponse());
        }
        if(this.mapId() == null){
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.mapId());
        }
        // The area list is written last with no flag. Each Area element is itself Parcelable and
        // is rebuilt through Area's class loader, and writeList encodes a null list by itself.
        dest.writeList(this.areaList());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
