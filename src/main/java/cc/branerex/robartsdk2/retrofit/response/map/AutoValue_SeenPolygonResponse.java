/*
 * Wraps one nested polygon map and sends it through a Parcel by letting the nested object write
 * and read itself.
 */
package cc.branerex.robartsdk2.retrofit.response.map;

import android.os.Parcelable;

final class AutoValue_SeenPolygonResponse extends $AutoValue_SeenPolygonResponse {

    public static final Parcelable.Creator<AutoValue_SeenPolygonResponse> CREATOR = new Parcelable.Creator<AutoValue_SeenPolygonResponse>() {

        public AutoValue_SeenPolygonResponse createFromParcel(android.os.Parcel in) {
            // readParcelable reads the class name that writeParcelable stored and uses
            // PolygonMapResponse's class loader to resolve it. A null value comes back as null.
            return new AutoValue_SeenPolygonResponse(
                    in.readParcelable(PolygonMapResponse.class.getClassLoader()));
        }

        public AutoValue_SeenPolygonResponse[] newArray(int size) {
            return new AutoValue_SeenPolygonResponse[size];
        }

    };

    AutoValue_SeenPolygonResponse(
            PolygonMapResponse seenPolygon) {
        super(seenPolygon);
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeParcelable(seenPolygon(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
