/*
 * Parcels a robot map made of an optional id, lists of area ids and lines, a docking pose and an
 * orientation, and rebuilds it through CREATOR. Both sides use the same five-field order, because
 * the Parcel stores values without names.
 */
package cc.branerex.robartsdk2.retrofit.response.map;

import android.os.Parcelable;

import cc.branerex.robartsdk2.retrofit.response.area.AreaIdResponse;

import java.util.List;

final class AutoValue_TileRobotMapResponse extends $AutoValue_TileRobotMapResponse {

    public static final Parcelable.Creator<AutoValue_TileRobotMapResponse> CREATOR = new Parcelable.Creator<AutoValue_TileRobotMapResponse>() {

        public AutoValue_TileRobotMapResponse createFromParcel(android.os.Parcel in) {
            // Each list and nested object is read with the class loader of its element type. Null
            // lists and null nested objects come back as null.
            return new AutoValue_TileRobotMapResponse(
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    in.readArrayList(AreaIdResponse.class.getClassLoader()),
                    in.readArrayList(LineResponse.class.getClassLoader()),
                    in.readParcelable(DockingPoseResponse.class.getClassLoader()),
                    in.readParcelable(OrientationResponse.class.getClassLoader()));
        }

        public AutoValue_TileRobotMapResponse[] newArray(int size) {
            return new AutoValue_TileRobotMapResponse[size];
        }

    };

    AutoValue_TileRobotMapResponse(
            Integer mapId,
            List<AreaIdResponse> areaIds,
            List<LineResponse> lines,
            DockingPoseResponse dockingPoseResponse,
            OrientationResponse orientationResponse) {
        super(mapId, areaIds, lines, dockingPoseResponse, orientationResponse);
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // A null mapId writes only the flag 1, and a present one writes 0 and then the id. The two
        // lists and the two nested objects follow in that order.
        if (mapId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(mapId());
        }
        dest.writeList(areaIds());
        dest.writeList(lines());
        dest.writeParcelable(dockingPoseResponse(), flags);
        dest.writeParcelable(orientationResponse(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
