/*
 * Parcels an event history entry as an optional raw response, a required task state written by
 * name, and an optional Calendar time. Both the writing and reading sides use that same order.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

final class AutoValue_EventHistoryEntry extends $AutoValue_EventHistoryEntry {
    public static final Parcelable.Creator<AutoValue_EventHistoryEntry> CREATOR
            = new Parcelable.Creator<AutoValue_EventHistoryEntry>() {
        @Override
        public AutoValue_EventHistoryEntry createFromParcel(Parcel in) {
            return new AutoValue_EventHistoryEntry(
                    in.readInt() == 0 ? in.readString() : null,
                    TaskState.valueOf(in.readString()),
                    in.readInt() == 0 ? (Calendar) in.readSerializable() : null
            );
        }

        @Override
        public AutoValue_EventHistoryEntry[] newArray(int size) {
            return new AutoValue_EventHistoryEntry[size];
        }
    };

    AutoValue_EventHistoryEntry(
            String rawResponse,
            TaskState state,
            Calendar time) {
        super(rawResponse, state, time);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (rawResponse() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(rawResponse());
        }
        dest.writeString(state().name());
        if (time() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // The time is stored with writeSerializable, and createFromParcel casts the result
            // back to Calendar.
            dest.writeSerializable(time());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
