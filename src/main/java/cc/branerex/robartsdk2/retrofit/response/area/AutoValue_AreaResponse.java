/*
 * Moves an area description with ten fields, including a list of points and a nested statistics
 * object, between a Parcel and an object. Scalar fields use the int-flag-then-value scheme. The
 * list and the statistics object go through Parcel's own list and Parcelable methods, which record
 * null themselves. CREATOR must read exactly what writeToParcel writes, in the same order.
 */
package cc.branerex.robartsdk2.retrofit.response.area;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AreaResponse extends $AutoValue_AreaResponse {
    public static final Parcelable.Creator<AutoValue_AreaResponse> CREATOR = new Parcelable.Creator<AutoValue_AreaResponse>() {
        @Override
        public AutoValue_AreaResponse createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the reads consume the parcel in field
            // order; the points list and areaStatistics are read without a flag because writeList
            // and writeParcelable encode null themselves.
            return new AutoValue_AreaResponse(
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    in.readArrayList(cc.branerex.robartsdk2.retrofit.response.PointResponse.class.getClassLoader()),
                    in.readInt() == 0 ? (java.lang.String) in.readString() : null,
                    in.readInt() == 0 ? (java.lang.String) in.readString() : null,
                    in.readInt() == 0 ? (java.lang.String) in.readString() : null,
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    in.readInt() == 0 ? (java.lang.String) in.readString() : null,
                    in.readInt() == 0 ? (java.lang.String) in.readString() : null,
                    (cc.branerex.robartsdk2.retrofit.response.statistics.AreaStatisticResponse) in.readParcelable(cc.branerex.robartsdk2.retrofit.response.statistics.AreaStatisticResponse.class.getClassLoader()),
                    in.readInt() == 0 ? (java.lang.String) in.readString() : null
            );
        }

        @Override
        public AutoValue_AreaResponse[] newArray(int size) {
            return new AutoValue_AreaResponse[size];
        }
    };

    AutoValue_AreaResponse(
            java.lang.Integer areaId,
            java.util.List<cc.branerex.robartsdk2.retrofit.response.PointResponse> points,
            java.lang.String areaType,
            java.lang.String areaState,
            java.lang.String areaMetaData,
            java.lang.Integer cleaningParameterSet,
            java.lang.String floorType,
            java.lang.String roomType,
            cc.branerex.robartsdk2.retrofit.response.statistics.AreaStatisticResponse areaStatistics,
            java.lang.String strategyMode) {
        super(areaId, points, areaType, areaState, areaMetaData, cleaningParameterSet, floorType, roomType, areaStatistics, strategyMode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: areaId 7 writes 0 then 7, and a null areaId writes only 1.
        if (areaId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(areaId());
        }
        // The list is written second with no flag, which matches readArrayList in
        // createFromParcel, and its elements must be of types writeList can store.
        dest.writeList(points());
        if (areaType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(areaType());
        }
        if (areaState() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(areaState());
        }
        if (areaMetaData() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(areaMetaData());
        }
        if (cleaningParameterSet() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(cleaningParameterSet());
        }
        if (floorType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(floorType());
        }
        if (roomType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(roomType());
        }
        // flags is passed on so the nested statistics object sees the same write flags.
        dest.writeParcelable(areaStatistics(), flags);
        if (strategyMode() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(strategyMode());
        }
    }
}
