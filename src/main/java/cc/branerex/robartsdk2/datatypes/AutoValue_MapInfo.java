/*
 * Parcels a map's id, metadata string, permanent flag and nested statistics. The first three get a
 * 0/1 presence marker, and the Boolean is stored as an int. The statistics object is a nested
 * parcelable that handles its own null. createFromParcel reads all four in write order.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_MapInfo extends $AutoValue_MapInfo {

    public static final Parcelable.Creator<AutoValue_MapInfo> CREATOR = new Parcelable.Creator<AutoValue_MapInfo>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_MapInfo createFromParcel(Parcel in) {
            // The flag read takes two ints: marker 0, then 1 for true or any other value for
            // false. Marker 1 yields a null Boolean. Example: ints 0,1 give true and ints 0,0 give
            // false.
            return new AutoValue_MapInfo(
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readInt() == 1 : null,
                    in.readParcelable(MapAndAreaStatistics.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_MapInfo[] newArray(int size) {
            return new AutoValue_MapInfo[size];
        }
    };

    AutoValue_MapInfo(
            Integer mapId, 
            String mapMetaData, 
            Boolean permanentFlag, 
            MapAndAreaStatistics mapStatistics) {
        super(mapId, mapMetaData, permanentFlag, mapStatistics);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (mapId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(mapId());
        }
        if (mapMetaData() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(mapMetaData());
        }
        if (permanentFlag() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(permanentFlag() ? 1 : 0);
        }
        dest.writeParcelable(mapStatistics(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
