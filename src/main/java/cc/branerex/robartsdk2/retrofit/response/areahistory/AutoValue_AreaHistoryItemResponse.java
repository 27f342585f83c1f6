/*
 * Parcels one area's id together with its cleaning history entries. The id goes first as a
 * presence flag followed by an int, then the entry list, and CREATOR reads them back in that
 * order.
 */
package cc.branerex.robartsdk2.retrofit.response.areahistory;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AreaHistoryItemResponse extends $AutoValue_AreaHistoryItemResponse {
    public static final Parcelable.Creator<AutoValue_AreaHistoryItemResponse> CREATOR = new Parcelable.Creator<AutoValue_AreaHistoryItemResponse>() {
        @Override
        public AutoValue_AreaHistoryItemResponse createFromParcel(Parcel in) {
            // The id's flag and value are read before the list because writeToParcel writes areaId
            // first; a change in order on either side would misalign every later read.
            return new AutoValue_AreaHistoryItemResponse(
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    in.readArrayList(cc.branerex.robartsdk2.retrofit.response.areahistory.CleaningHistoryEntryResponse.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_AreaHistoryItemResponse[] newArray(int size) {
            return new AutoValue_AreaHistoryItemResponse[size];
        }
    };

    AutoValue_AreaHistoryItemResponse(
            java.lang.Integer areaId,
            java.util.List<cc.branerex.robartsdk2.retrofit.response.areahistory.CleaningHistoryEntryResponse> cleaningHistoryEntryResponses) {
        super(areaId, cleaningHistoryEntryResponses);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // areaId 12 writes 0 then 12; a null id writes 1 and no int, so the flag check on reading
        // skips the value.
        if (areaId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(areaId());
        }
        dest.writeList(cleaningHistoryEntryResponses());
    }
}
