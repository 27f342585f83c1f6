/*
 * Parcels a map id and its list of areas. The id is written as a presence flag plus an int and the
 * list through writeList, and CREATOR reads the two back in that order.
 */
package cc.branerex.robartsdk2.retrofit.response.area;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AreasResponse extends $AutoValue_AreasResponse {
    public static final Parcelable.Creator<AutoValue_AreasResponse> CREATOR = new Parcelable.Creator<AutoValue_AreasResponse>() {
        @Override
        public AutoValue_AreasResponse createFromParcel(Parcel in) {
            return new AutoValue_AreasResponse(
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    in.readArrayList(cc.branerex.robartsdk2.retrofit.response.area.AreaResponse.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_AreasResponse[] newArray(int size) {
            return new AutoValue_AreasResponse[size];
        }
    };

    AutoValue_AreasResponse(
            java.lang.Integer mapid,
            java.util.List<cc.branerex.robartsdk2.retrofit.response.area.AreaResponse> areaResponseList) {
        super(mapid, areaResponseList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: mapid 3 writes 0 then 3, a null mapid writes only 1, and the list follows in
        // both cases.
        if (mapid() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(mapid());
        }
        dest.writeList(areaResponseList());
    }
}
