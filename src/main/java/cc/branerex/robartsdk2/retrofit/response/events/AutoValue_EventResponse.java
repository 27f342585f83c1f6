/*
 * Flattens one event record of eleven fields into a Parcel and rebuilds it in CREATOR. Most
 * nullable numbers and strings carry a leading presence flag, the timestamp is nested as a
 * Parcelable, and the hierarchy value is written bare. Both sides must keep exactly the same field
 * order.
 */
package cc.branerex.robartsdk2.retrofit.response.events;

import android.os.Parcel;
import android.os.Parcelable;

import cc.branerex.robartsdk2.retrofit.response.DateTimeResponse;

final class AutoValue_EventResponse extends $AutoValue_EventResponse {

    /**
     * Arguments must stay in this order, because createFromParcel passes the values positionally
     * in the sequence they were read.
     */
    AutoValue_EventResponse(Integer id, String type, Integer typeId, DateTimeResponse timestamp, String currentStatus, Integer mapId, Integer areaId, String sourceType, Integer sourceId, Integer hierarchy, Integer info) {
        super(id, type, typeId, timestamp, currentStatus, mapId, areaId, sourceType, sourceId, hierarchy, info);
    }

    public static final Parcelable.Creator<AutoValue_EventResponse> CREATOR = new Parcelable.Creator<AutoValue_EventResponse>() {
        @Override
        public AutoValue_EventResponse createFromParcel(Parcel in) {
            // Reads the fields in writeToParcel's order: id, type, typeId, timestamp,
            // currentStatus, mapId, areaId, sourceType, sourceId, hierarchy, info. Hierarchy has
            // no flag, so the int right after sourceId is taken as its value directly.
            return new AutoValue_EventResponse(
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    in.readInt() == 0 ? (java.lang.String) in.readString() : null,
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    (cc.branerex.robartsdk2.retrofit.response.DateTimeResponse) in.readParcelable(DateTimeResponse.class.getClassLoader()),
                    in.readInt() == 0 ? (java.lang.String) in.readString() : null,
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    in.readInt() == 0 ? (java.lang.String) in.readString() : null,
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    (java.lang.Integer) in.readInt(),
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null);
        }

        @Override
        public AutoValue_EventResponse[] newArray(int size) {
            return new AutoValue_EventResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses the common convention: 1 alone means null, and 0 is followed by the value. An id of
        // 7 writes 0, 7.
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(id());
        }
        if (type() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(type());
        }
        if (typeId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(typeId());
        }
        // writeParcelable records the object's class along with its contents, which lets
        // readParcelable pick the right creator through the DateTimeResponse class loader; a null
        // timestamp round-trips as null.
        dest.writeParcelable(timestamp(), flags);
        if (currentStatus() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(currentStatus());
        }
        if (mapId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(mapId());
        }
        if (areaId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(areaId());
        }
        if (sourceType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(sourceType());
        }
        if (sourceId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(sourceId());
        }
        // Hierarchy is unboxed with no presence flag, so this call needs a non-null value, and the
        // reader consumes exactly one int for it.
        dest.writeInt(hierarchy());
        if (info() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(info());
        }
    }
}
