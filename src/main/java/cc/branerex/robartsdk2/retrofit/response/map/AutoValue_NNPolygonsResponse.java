/*
 * Wraps a single nested map object and parcels it by delegating to that object's own Parcelable
 * handling.
 */
package cc.branerex.robartsdk2.retrofit.response.map;

import android.os.Parcelable;

final class AutoValue_NNPolygonsResponse extends $AutoValue_NNPolygonsResponse {

    public static final Parcelable.Creator<AutoValue_NNPolygonsResponse> CREATOR = new Parcelable.Creator<AutoValue_NNPolygonsResponse>() {

        public AutoValue_NNPolygonsResponse createFromParcel(android.os.Parcel in) {
            // The nested value is read with NNPolyMapResponse's class loader, and a null value
            // written by writeParcelable is read back as null.
            return new AutoValue_NNPolygonsResponse(
                    in.readParcelable(NNPolyMapResponse.class.getClassLoader()));
        }

        public AutoValue_NNPolygonsResponse[] newArray(int size) {
            return new AutoValue_NNPolygonsResponse[size];
        }

    };

    AutoValue_NNPolygonsResponse(
            NNPolyMapResponse nnPolyMap) {
        super(nnPolyMap);
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // flags is passed on so the nested object writes under the same conditions.
        dest.writeParcelable(nnPolyMap(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
