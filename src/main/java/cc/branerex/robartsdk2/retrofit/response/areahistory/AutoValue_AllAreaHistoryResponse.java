/*
 * Parcels a single list of area histories, writing it with writeList and reading it back with
 * readArrayList, so the object holds only the list.
 */
package cc.branerex.robartsdk2.retrofit.response.areahistory;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AllAreaHistoryResponse extends $AutoValue_AllAreaHistoryResponse {
    public static final Parcelable.Creator<AutoValue_AllAreaHistoryResponse> CREATOR = new Parcelable.Creator<AutoValue_AllAreaHistoryResponse>() {
        @Override
        public AutoValue_AllAreaHistoryResponse createFromParcel(Parcel in) {
            return new AutoValue_AllAreaHistoryResponse(
                    in.readArrayList(cc.branerex.robartsdk2.retrofit.response.areahistory.AreaHistoryResponse.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_AllAreaHistoryResponse[] newArray(int size) {
            return new AutoValue_AllAreaHistoryResponse[size];
        }
    };

    AutoValue_AllAreaHistoryResponse(
            java.util.List<cc.branerex.robartsdk2.retrofit.response.areahistory.AreaHistoryResponse> areaHistoryResponses) {
        super(areaHistoryResponses);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No flag is written here; writeList records a null list itself, and readArrayList turns
        // that back into null.
        dest.writeList(areaHistoryResponses());
    }
}
