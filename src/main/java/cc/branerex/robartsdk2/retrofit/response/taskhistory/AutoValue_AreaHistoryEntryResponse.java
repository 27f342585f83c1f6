/*
 * Flattens an area history entry into an Android Parcel and rebuilds it, handing every field to
 * the superclass constructor. writeToParcel and createFromParcel share one field order: area id,
 * start time, end time, state id, state. Each nullable Integer or String is preceded by an int
 * flag, so the two methods must always change together.
 */
package cc.branerex.robartsdk2.retrofit.response.taskhistory;

import android.os.Parcel;
import android.os.Parcelable;

import cc.branerex.robartsdk2.retrofit.response.DateTimeResponse;

final class AutoValue_AreaHistoryEntryResponse extends $AutoValue_AreaHistoryEntryResponse {
    AutoValue_AreaHistoryEntryResponse(
            final Integer areaId,
            final DateTimeResponse startTime,
            final DateTimeResponse endTime,
            final Integer stateId,
            final String state) {
        super(areaId, startTime, endTime, stateId, state);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A flag of 0 means a value
     * follows, and any other flag gives null without reading further.
     */
    public static final Parcelable.Creator<AutoValue_AreaHistoryEntryResponse> CREATOR
            = new Parcelable.Creator<AutoValue_AreaHistoryEntryResponse>() {
        @Override
        public AutoValue_AreaHistoryEntryResponse createFromParcel(Parcel in) {
            return new AutoValue_AreaHistoryEntryResponse(
                    in.readInt() == 0 ? (Integer) in.readInt() : null,
                    (DateTimeResponse) in.readParcelable(DateTimeResponse.class.getClassLoader()),
                    (DateTimeResponse) in.readParcelable(DateTimeResponse.class.getClassLoader()),
                    in.readInt() == 0 ? (Integer) in.readInt() : null,
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public AutoValue_AreaHistoryEntryResponse[] newArray(int size) {
            return new AutoValue_AreaHistoryEntryResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The null check guards the unboxing in writeInt. An areaId of 7 writes 0 then 7, while
        // null writes only 1.
        if (areaId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(areaId());
        }
        // writeParcelable stores the nested time together with its class, which is why the reader
        // passes DateTimeResponse's class loader to readParcelable.
        dest.writeParcelable(startTime(), flags);
        dest.writeParcelable(endTime(), flags);
        if (stateId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(stateId());
        }
        if (state() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(state());
        }
    }
}
