/*
 * Wraps a single base map for Parcel transport, delegating all field encoding to that map's own
 * writeToParcel.
 */
package cc.branerex.robartsdk2.retrofit.response.map;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_FeatureMapResponse extends $AutoValue_FeatureMapResponse {

    AutoValue_FeatureMapResponse(BaseMapResponse map) {
        super(map);
    }

    public static final Parcelable.Creator<AutoValue_FeatureMapResponse> CREATOR = new Parcelable.Creator<AutoValue_FeatureMapResponse>() {
        @Override
        public AutoValue_FeatureMapResponse createFromParcel(Parcel in) {
            // readParcelable uses the BaseMapResponse class loader to find the creator recorded in
            // the stream. If a null map was written, the result holds null.
            return new AutoValue_FeatureMapResponse(
                    (cc.branerex.robartsdk2.retrofit.response.map.BaseMapResponse) in.readParcelable(BaseMapResponse.class.getClassLoader()));
        }

        @Override
        public AutoValue_FeatureMapResponse[] newArray(int size) {
            return new AutoValue_FeatureMapResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passing flags through lets the nested map see the same write flags the caller supplied.
        dest.writeParcelable(map(), flags);
    }
}
