/*
 * Sends the list of map entries through a Parcel as a single list field, written by writeToParcel
 * and read back by CREATOR.
 */
package cc.branerex.robartsdk2.retrofit.response.map;

import android.os.Parcelable;

import java.util.List;

final class AutoValue_MapsResponse extends $AutoValue_MapsResponse {

    public static final Parcelable.Creator<AutoValue_MapsResponse> CREATOR = new Parcelable.Creator<AutoValue_MapsResponse>() {

        public AutoValue_MapsResponse createFromParcel(android.os.Parcel in) {
            // Elements are resolved with the class loader of MapResponse. A null list written by
            // writeList comes back as null, and an empty one comes back empty.
            return new AutoValue_MapsResponse(
                    in.readArrayList(MapResponse.class.getClassLoader()));
        }

        public AutoValue_MapsResponse[] newArray(int size) {
            return new AutoValue_MapsResponse[size];
        }

    };

    AutoValue_MapsResponse(
            List<MapResponse> maps) {
        super(maps);
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeList(maps());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
