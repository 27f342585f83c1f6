/*
 * Flattens a cleaning grid map into a Parcel: six nullable Integer fields, a list of Integer cells
 * in cleaned, and a nullable Long timestamp. writeToParcel and CREATOR walk these eight fields in
 * the same order, and each nullable scalar is preceded by a 0 or 1 presence flag.
 */
package cc.branerex.robartsdk2.retrofit.response.map;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_CleaningGridMapResponse extends $AutoValue_CleaningGridMapResponse {

    AutoValue_CleaningGridMapResponse(Integer mapId, Integer lowerLeftX, Integer lowerLeftY, Integer sizeX, Integer sizeY, Integer resolution, List<Integer> cleaned, Long timestamp) {
        super(mapId, lowerLeftX, lowerLeftY, sizeX, sizeY, resolution, cleaned, timestamp);
    }

    public static final Parcelable.Creator<AutoValue_CleaningGridMapResponse> CREATOR = new Parcelable.Creator<AutoValue_CleaningGridMapResponse>() {
        @Override
        public AutoValue_CleaningGridMapResponse createFromParcel(Parcel in) {
            // The six Integer fields are read as mapId, lowerLeftX, lowerLeftY, sizeX, sizeY and
            // resolution, each as flag then value. After them come the cleaned list and the
            // timestamp.
            return new AutoValue_CleaningGridMapResponse(
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    in.readArrayList(Integer.class.getClassLoader()),
                    in.readInt() == 0 ? (java.lang.Long) in.readLong() : null);
        }

        @Override
        public AutoValue_CleaningGridMapResponse[] newArray(int size) {
            return new AutoValue_CleaningGridMapResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, mapId 3 with lowerLeftX null writes 0, 3 and then 1. The reader takes two
        // ints for the first field and one for the second.
        if (mapId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(mapId());
        }
        if (lowerLeftX() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(lowerLeftX());
        }
        if (lowerLeftY() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(lowerLeftY());
        }
        if (sizeX() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(sizeX());
        }
        if (sizeY() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(sizeY());
        }
        if (resolution() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(resolution());
        }
        // writeList stores each boxed Integer with its own type tag, and readArrayList restores
        // them. A null list is marked by length -1 and returns as null.
        dest.writeList(cleaned());
        // The timestamp is last. Its flag is an int, but the value is a long, so readLong must be
        // used to read it.
        if (timestamp() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(timestamp());
        }
    }
}
