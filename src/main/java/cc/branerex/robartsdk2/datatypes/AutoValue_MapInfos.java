/*
 * Parcels a raw response string with a presence marker, followed by the list of map infos written
 * via writeList. The CREATOR reads the string and the list in that order.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_MapInfos extends $AutoValue_MapInfos {

    public static final Parcelable.Creator<AutoValue_MapInfos> CREATOR = new Parcelable.Creator<AutoValue_MapInfos>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_MapInfos createFromParcel(Parcel in) {
            // readArrayList uses MapInfo's class loader to rebuild each element. A null list,
            // which writeList records as length -1, comes back null, and a non-null list always
            // comes back as an ArrayList whatever List type was written.
            return new AutoValue_MapInfos(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readArrayList(MapInfo.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_MapInfos[] newArray(int size) {
            return new AutoValue_MapInfos[size];
        }
    };

    AutoValue_MapInfos(
            String rawResponse, 
            List<MapInfo> mapInfos) {
        super(rawResponse, mapInfos);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (rawResponse() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(rawResponse());
        }
        dest.writeList(mapInfos());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
