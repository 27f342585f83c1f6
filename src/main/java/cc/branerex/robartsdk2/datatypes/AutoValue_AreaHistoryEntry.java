/*
 * Parcels one area history entry. The area id and task state are written unconditionally. The
 * start and end times are optional, and each sits behind an int flag: 0 when a Calendar follows
 * and 1 when it is null.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;

import java.util.Calendar;

final class AutoValue_AreaHistoryEntry extends $AutoValue_AreaHistoryEntry {

    AutoValue_AreaHistoryEntry(final Integer areaId, final TaskAreaState state, final Calendar startTime, final Calendar endTime) {
        super(areaId, state, startTime, endTime);
    }

    public static final Creator<AutoValue_AreaHistoryEntry> CREATOR = new Creator<AutoValue_AreaHistoryEntry>() {
        @Override
        public AutoValue_AreaHistoryEntry createFromParcel(Parcel in) {
            return new AutoValue_AreaHistoryEntry(
                    in.readInt(),
                    TaskAreaState.valueOf(in.readString()),
                    in.readInt()==0?(Calendar)in.readSerializable():null,
                    in.readInt()==0?(Calendar)in.readSerializable():null
            );
        }

        @Override
        public AutoValue_AreaHistoryEntry[] newArray(int size) {
            return new AutoValue_AreaHistoryEntry[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.areaId());
        // The state enum is written by name and restored through TaskAreaState.valueOf, which
        // throws IllegalArgumentException for an unknown name.
        dest.writeString(this.state().name());
        if(this.startTime() == null){
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // Calendar is Serializable, so it is written with Java serialization inside the parcel
            // and cast back to Calendar on reading.
            dest.writeSerializable(this.startTime());
        }
        if(this.endTime() == null){
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(this.endTime());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
