/*
 * Serializes one task history record into an Android Parcel and restores it. The record holds a
 * nullable raw response, numeric ids, five enum fields carried by name, area ids, start and end
 * Calendars, a float area, a continuable flag, and event and area history lists. writeToParcel and
 * CREATOR must list the sixteen fields in the same order, because each read simply takes the next
 * value in the Parcel.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import cc.branerex.robartsdk2.internal.data.CleaningStrategy;

import java.util.Calendar;
import java.util.List;

final class AutoValue_TaskHistoryEntry extends $AutoValue_TaskHistoryEntry {
        public static final Parcelable.Creator<AutoValue_TaskHistoryEntry> CREATOR = new Parcelable.Creator<AutoValue_TaskHistoryEntry>(){
            @Override
            public AutoValue_TaskHistoryEntry createFromParcel(Parcel in) {
                // Only rawResponse, startTime and endTime carry presence flags. All other fields
                // are read as plain values, so the writer must supply non-null values for them.
                return new AutoValue_TaskHistoryEntry(
                        in.readInt() == 0 ? in.readString() : null,
                in.readInt(),
                TaskType.valueOf(in.readString()),
                CleaningStrategy.valueOf(in.readString()),
                CleaningParameterSet.valueOf(in.readString()),
                in.readInt(),
                in.readArrayList(Integer.class.getClassLoader()),
                SourceType.valueOf(in.readString()),
                in.readInt(),
                in.readInt() == 0 ? (Calendar) in.readSerializable() : null,
                in.readInt() == 0 ? (Calendar) in.readSerializable() : null,
                TaskState.valueOf(in.readString()),
                in.readFloat(),
                in.readInt() == 1,
                in.readArrayList(EventHistoryEntry.class.getClassLoader()),
                in.readArrayList(AreaHistoryEntry.class.getClassLoader())
            );
            }

            @Override
            public AutoValue_TaskHistoryEntry[] newArray(int size) {
                return new AutoValue_TaskHistoryEntry[size];
            }
        };
        AutoValue_TaskHistoryEntry(
        String rawResponse,
          Integer id,
          TaskType taskType,
          CleaningStrategy strategy,
          CleaningParameterSet cleaningParameterSet,
          Integer mapId,
          List<Integer> areaIds,
          SourceType source,
          Integer sourceId,
          Calendar startTime,
          Calendar endTime,
          TaskState state,
          Float area,
          Boolean continuable,
          List<EventHistoryEntry> eventHistory,
          List<AreaHistoryEntry> areaHistory) {
            super(rawResponse, id, taskType, strategy, cleaningParameterSet, mapId, areaIds, source, sourceId, startTime, endTime, state, area, continuable, eventHistory, areaHistory);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        if (rawResponse() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(rawResponse());
        }
        // The Integer is unboxed here, so id() must not be null. The same holds below for mapId,
        // sourceId, area and continuable.
        dest.writeInt(id());
        dest.writeString(taskType().name());
        dest.writeString(strategy().name());
        dest.writeString(cleaningParameterSet().name());
        dest.writeInt(mapId());
        dest.writeList(areaIds());
        dest.writeString(source().name());
        dest.writeInt(sourceId());
        // A start time is written as flag 0 followed by the serialized Calendar. The reader tests
        // for 0 before calling readSerializable.
        if (startTime() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(startTime());
        }
        if (endTime() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(endTime());
        }
        // Each enum name written here must match a constant of the reader's enum type, or valueOf
        // throws IllegalArgumentException when the parcel is read.
        dest.writeString(state().name());
        dest.writeFloat(area());
        dest.writeInt(continuable() ? 1 : 0);
        dest.writeList(eventHistory());
        dest.writeList(areaHistory());
        }

        @Override
        public int describeContents() {
        return 0;
        }
        }
