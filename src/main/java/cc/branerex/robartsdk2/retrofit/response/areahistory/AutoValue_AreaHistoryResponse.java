/*
 * Parcels a map's history items together with the map id. The list comes first and the nullable id
 * second, the reverse of the item class, and CREATOR follows the same order.
 */
package cc.branerex.robartsdk2.retrofit.response.areahistory;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AreaHistoryResponse extends $AutoValue_AreaHistoryResponse {
    public static final Parcelable.Creator<AutoValue_AreaHistoryResponse> CREATOR = new Parcelable.Creator<AutoValue_AreaHistoryResponse>() {
        @Override
        public AutoValue_AreaHistoryResponse createFromParcel(Parcel in) {
            return new AutoValue_AreaHistoryResponse(
                    in.readArrayList(cc.branerex.robartsdk2.retrofit.response.areahistory.AreaHistoryItemResponse.class.getClassLoader()),
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null
            );
        }

        @Override
        public AutoValue_AreaHistoryResponse[] newArray(int size) {
            return new AutoValue_AreaHistoryResponse[size];
        }
    };

    AutoValue_AreaHistoryResponse(
            java.util.List<cc.branerex.robartsdk2.retrofit.response.areahistory.AreaHistoryItemResponse> areaHistoryItemResponses,
            java.lang.Integer mapId) {
        super(areaHistoryItemResponses, mapId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(areaHistoryItemResponses());
        // Example: mapId 5 adds 0 and 5 after the list, while a null mapId adds only 1, which
        // reads back as null.
        if (mapId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(mapId());
        }
    }
}
