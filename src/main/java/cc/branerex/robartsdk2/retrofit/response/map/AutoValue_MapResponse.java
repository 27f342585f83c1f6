/*
 * Flattens a map record into a Parcel: a nullable id, a nullable metadata string, a nullable
 * Boolean flag, and a nested statistics object. writeToParcel and CREATOR handle these four in the
 * same order, with flags on the scalar fields only.
 */
package cc.branerex.robartsdk2.retrofit.response.map;

import android.os.Parcel;
import android.os.Parcelable;

import cc.branerex.robartsdk2.retrofit.response.statistics.AreaStatisticResponse;

final class AutoValue_MapResponse extends $AutoValue_MapResponse {

    AutoValue_MapResponse(Integer mapId, String mapMetaData, Boolean permanentFlag, AreaStatisticResponse statistics) {
        super(mapId, mapMetaData, permanentFlag, statistics);
    }

    public static final Parcelable.Creator<AutoValue_MapResponse> CREATOR = new Parcelable.Creator<AutoValue_MapResponse>() {
        @Override
        public AutoValue_MapResponse createFromParcel(Parcel in) {
            // The Boolean follows the flag-then-int form and is true only when its stored int is
            // 1. Statistics are read last through the AreaStatisticResponse class loader and
            // return as null if null was written.
            return new AutoValue_MapResponse(
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    in.readInt() == 0 ? (java.lang.String) in.readString() : null,
                    in.readInt() == 0 ? (java.lang.Boolean) (in.readInt() == 1) : null,
                    (cc.branerex.robartsdk2.retrofit.response.statistics.AreaStatisticResponse) in.readParcelable(AreaStatisticResponse.class.getClassLoader()));
        }

        @Override
        public AutoValue_MapResponse[] newArray(int size) {
            return new AutoValue_MapResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (mapId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(mapId());
        }
        if (mapMetaData() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(mapMetaData());
        }
        // permanentFlag takes two ints when present, 0 then 1 for true or 0 then 0 for false. When
        // null, it takes the single int 1.
        if (permanentFlag() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(permanentFlag() ? 1 : 0);
        }
        // Statistics are written as a nested Parcelable with their class recorded, so no presence
        // flag precedes them.
        dest.writeParcelable(statistics(), flags);
    }
}
