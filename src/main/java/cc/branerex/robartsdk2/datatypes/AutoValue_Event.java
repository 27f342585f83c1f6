/*
 * Moves an event through an Android Parcel and back. Event type, id, hierarchy, source id and
 * source type are written without markers and read directly. Phase, timestamp, map id, area id and
 * info are optional and preceded by a 0/1 marker. Enums travel as constant names and the Calendar
 * timestamp through Java serialization, and both methods must keep the same ten-step order.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

final class AutoValue_Event extends $AutoValue_Event {
    public static final Parcelable.Creator<AutoValue_Event> CREATOR
            = new Parcelable.Creator<AutoValue_Event>() {
        @Override
        public AutoValue_Event createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so each readInt consumes the next int in
            // stream order. The unmarked id, hierarchy and source id each read one int, while the
            // optional ids read two when present.
            return new AutoValue_Event(
                    EventType.valueOf(in.readString()),
                    in.readInt(),
                    in.readInt() == 0 ? EventPhase.valueOf(in.readString()) : null,
                    in.readInt() == 0 ? (Calendar) in.readSerializable() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt(),
                    in.readInt(),
                    SourceType.valueOf(in.readString()),
                    in.readInt() == 0 ? EventInfo.valueOf(in.readString()) : null
            );
        }

        @Override
        public AutoValue_Event[] newArray(int size) {
            return new AutoValue_Event[size];
        }
    };

    AutoValue_Event(
            EventType eventType,
            Integer id,
            EventPhase eventPhase,
            Calendar timestamp,
            Integer mapId,
            Integer areaId,
            Integer hierarchy,
            Integer sourceId,
            SourceType sourceType,
            EventInfo info) {
        super(eventType, id, eventPhase, timestamp, mapId, areaId, hierarchy, sourceId, sourceType, info);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The unmarked fields are dereferenced or unboxed directly, so they must be non-null when
        // the event is written.
        dest.writeString(eventType().name());
        dest.writeInt(id());
        if (eventPhase() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(eventPhase().name());
        }
        if (timestamp() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(timestamp());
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
        // Hierarchy and source id sit between the area id and the source type in the stream,
        // matching the two bare readInt calls in createFromParcel.
        dest.writeInt(hierarchy());
        dest.writeInt(sourceId());
        dest.writeString(sourceType().name());
        if (info() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(info().name());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
