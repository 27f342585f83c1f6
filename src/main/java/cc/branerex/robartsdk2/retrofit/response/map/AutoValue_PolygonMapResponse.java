/*
 * Parcels an optional map id and a list of polygons. writeToParcel and CREATOR share one field
 * order: the id flag, the id if present, then the list.
 */
package cc.branerex.robartsdk2.retrofit.response.map;

import android.os.Parcelable;

import java.util.List;

final class AutoValue_PolygonMapResponse extends $AutoValue_PolygonMapResponse {

    public static final Parcelable.Creator<AutoValue_PolygonMapResponse> CREATOR = new Parcelable.Creator<AutoValue_PolygonMapResponse>() {

        public AutoValue_PolygonMapResponse createFromParcel(android.os.Parcel in) {
            // The id flag must be read before the list, because both are plain ints in the stream
            // and the list's length prefix would otherwise be taken as the flag.
            return new AutoValue_PolygonMapResponse(
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    in.readArrayList(PolygonResponse.class.getClassLoader()));
        }

        public AutoValue_PolygonMapResponse[] newArray(int size) {
            return new AutoValue_PolygonMapResponse[size];
        }

    };

    AutoValue_PolygonMapResponse(
            Integer mapId,
            List<PolygonResponse> polygons) {
        super(mapId, polygons);
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        if (mapId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(mapId());
        }
        dest.writeList(polygons());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
