/*
 * Parcels an optional map id followed by a list of polygons, with CREATOR reading them back in the
 * order writeToParcel writes them.
 */
package cc.branerex.robartsdk2.retrofit.response.map;

import android.os.Parcelable;

import java.util.List;

final class AutoValue_NNPolyMapResponse extends $AutoValue_NNPolyMapResponse {

    public static final Parcelable.Creator<AutoValue_NNPolyMapResponse> CREATOR = new Parcelable.Creator<AutoValue_NNPolyMapResponse>() {

        public AutoValue_NNPolyMapResponse createFromParcel(android.os.Parcel in) {
            return new AutoValue_NNPolyMapResponse(
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    in.readArrayList(PolygonResponse.class.getClassLoader()));
        }

        public AutoValue_NNPolyMapResponse[] newArray(int size) {
            return new AutoValue_NNPolyMapResponse[size];
        }

    };

    AutoValue_NNPolyMapResponse(
            Integer mapId,
            List<PolygonResponse> polygons) {
        super(mapId, polygons);
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // A null id writes only the flag 1, while a present id writes 0 and then the value, so id
        // 3 becomes 0, 3. The polygon list always follows these ints.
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
