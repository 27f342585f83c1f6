/*
 * Parcels a polygon as its list of line segments, written with writeList and read back with
 * readArrayList.
 */
package cc.branerex.robartsdk2.retrofit.response.map;

import android.os.Parcelable;

import java.util.List;

final class AutoValue_PolygonResponse extends $AutoValue_PolygonResponse {

    public static final Parcelable.Creator<AutoValue_PolygonResponse> CREATOR = new Parcelable.Creator<AutoValue_PolygonResponse>() {

        public AutoValue_PolygonResponse createFromParcel(android.os.Parcel in) {
            // Segment elements are resolved with LineResponse's class loader. A null segment list
            // round-trips as null and an empty one round-trips as empty.
            return new AutoValue_PolygonResponse(
                    in.readArrayList(LineResponse.class.getClassLoader()));
        }

        public AutoValue_PolygonResponse[] newArray(int size) {
            return new AutoValue_PolygonResponse[size];
        }

    };

    AutoValue_PolygonResponse(
            List<LineResponse> segments) {
        super(segments);
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeList(segments());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
