/*
 * Serializes a task history entry of sixteen fields, including nested event and area histories, to
 * an Android Parcel and back. writeToParcel emits the fields in constructor order and
 * createFromParcel reads them in that same order. Inserting, removing or reordering a field
 * therefore means editing both methods in step. Nullable Integer and String fields carry a leading
 * int flag (0 present, 1 absent), lists go through writeList and readArrayList, and the two times
 * go through writeParcelable.
 */
package cc.branerex.robartsdk2.retrofit.response.taskhistory;

import android.os.Parcel;
import android.os.Parcelable;

import cc.branerex.robartsdk2.retrofit.response.DateTimeResponse;

import java.util.List;

final class AutoValue_TaskHistoryEntryResponse extends $AutoValue_TaskHistoryEntryResponse {
    AutoValue_TaskHistoryEntryResponse(
            final Integer id,
            final Integer taskTypeId,
            final String strategy,
            final Integer cleaningParameterSet,
            final Integer mapId,
            final List<Integer> areaIds,
            final String source,
            final Integer sourceId,
            final DateTimeResponse startTime,
            final DateTimeResponse endTime,
            final Integer stateId,
            final String state,
            final Integer area,
            final Integer continuable,
            final List<cc.branerex.robartsdk2.retrofit.response.taskhistory.EventHistoryEntryResponse> eventHistory,
            final List<cc.branerex.robartsdk2.retrofit.response.taskhistory.AreaHistoryEntryResponse> areaHistory) {
        // Passes all sixteen values to the superclass unchanged, in parameter order.
        super(id, taskTypeId, strategy, cleaningParameterSet, mapId, areaIds, source,
                sourceId, startTime, endTime, stateId, state, area, continuable,
                eventHistory, areaHistory);
    }

    public static final Parcelable.Creator<AutoValue_TaskHistoryEntryResponse> CREATOR
            = new Parcelable.Creator<AutoValue_TaskHistoryEntryResponse>() {
        @Override
        public AutoValue_TaskHistoryEntryResponse createFromParcel(Parcel in) {
            // Each nullable field costs one readInt for the flag and, when the flag is 0, a second
            // read for the value. Left-to-right argument evaluation is what keeps this list
            // aligned with writeToParcel.
            return new AutoValue_TaskHistoryEntryResponse(
                    in.readInt() == 0 ? (Integer) in.readInt() : null,
                    in.readInt() == 0 ? (Integer) in.readInt() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? (Integer) in.readInt() : null,
                    in.readInt() == 0 ? (Integer) in.readInt() : null,
                    in.readArrayList(Integer.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? (Integer) in.readInt() : null,
                    (DateTimeResponse) in.readParcelable(DateTimeResponse.class.getClassLoader()),
                    (DateTimeResponse) in.readParcelable(DateTimeResponse.class.getClassLoader()),
                    in.readInt() == 0 ? (Integer) in.readInt() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? (Integer) in.readInt() : null,
                    in.readInt() == 0 ? (Integer) in.readInt() : null,
                    in.readArrayList(cc.branerex.robartsdk2.retrofit.response.taskhistory.EventHistoryEntryResponse.class.getClassLoader()),
                    in.readArrayList(cc.branerex.robartsdk2.retrofit.response.taskhistory.AreaHistoryEntryResponse.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_TaskHistoryEntryResponse[] newArray(int size) {
            return new AutoValue_TaskHistoryEntryResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: id 12 with a null taskTypeId produces the ints 0, 12, 1. The reader sees flag 0
        // and takes 12, then sees flag 1 and passes null.
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(id());
        }
        if (taskTypeId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(taskTypeId());
        }
        // Strings follow the same pattern, using writeString after the 0 flag, so an empty
        // strategy round-trips as an empty string rather than null.
        if (strategy() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(strategy());
        }
        if (cleaningParameterSet() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(cleaningParameterSet());
        }
        if (mapId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(mapId());
        }
        // areaIds is written without a flag, matching the readArrayList at the same position in
        // createFromParcel.
        dest.writeList(areaIds());
        if (source() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(source());
        }
        if (sourceId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(sourceId());
        }
        // writeParcelable accepts null and readParcelable then returns null, so the times need no
        // extra flag.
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
        if (area() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(area());
        }
        if (continuable() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(continuable());
        }
        // The two history lists are written last, so they are read last. Moving them would shift
        // every later read.
        dest.writeList(eventHistory());
        dest.writeList(areaHistory());
    }
}
