/*
 * Parcels a nested robot map, a list of outline points and an optional timestamp, with CREATOR
 * reading them in the order writeToParcel writes them.
 */
package cc.branerex.robartsdk2.retrofit.response.map;

import android.os.Parcelable;

import cc.branerex.robartsdk2.retrofit.response.PointResponse;

import java.util.List;

final class AutoValue_TileMapResponse extends $AutoValue_TileMapResponse {

    public static final Parcelable.Creator<AutoValue_TileMapResponse> CREATOR = new Parcelable.Creator<AutoValue_TileMapResponse>() {

        public AutoValue_TileMapResponse createFromParcel(android.os.Parcel in) {
            // The timestamp is the only long field. Its flag is an int, but its value is read with
            // readLong to match writeLong; reading it as an int would leave half the value unread.
            return new AutoValue_TileMapResponse(
                    in.readParcelable(TileRobotMapResponse.class.getClassLoader()),
                    in.readArrayList(PointResponse.class.getClassLoader()),
                    in.readInt() == 0 ? (java.lang.Long) in.readLong() : null);
        }

        public AutoValue_TileMapResponse[] newArray(int size) {
            return new AutoValue_TileMapResponse[size];
        }

    };

    AutoValue_TileMapResponse(
            TileRobotMapResponse map,
            List<PointResponse> outline,
            Long timestamp) {
        super(map, outline, timestamp);
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Example: a map, an empty outline and a null timestamp write the nested map, a
        // zero-length list and then the flag 1.
        dest.writeParcelable(map(), flags);
        dest.writeList(outline());
        if (timestamp() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(timestamp());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
