/*
 * Parcels the task a scheduler runs: optional map id, list of area ids, cleaning parameter set and
 * scheduler cleaning mode, in that order. Only the map id carries an int presence marker, 0 for
 * present and 1 for null. The area ids go through writeList, and the two enums are written by
 * name.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_SchedulerTask extends $AutoValue_SchedulerTask {
    public static final Parcelable.Creator<AutoValue_SchedulerTask> CREATOR = new Parcelable.Creator<AutoValue_SchedulerTask>() {
        @Override
        public AutoValue_SchedulerTask createFromParcel(Parcel in) {
            return new AutoValue_SchedulerTask(in.readInt() == 0 ? in.readInt() : null,
                    in.readArrayList(Integer.class.getClassLoader()),
                    CleaningParameterSet.valueOf(in.readString()),
                    SchedulerCleaningMode.valueOf(in.readString())
            );
        }

        @Override
        public AutoValue_SchedulerTask[] newArray(int size) {
            return new AutoValue_SchedulerTask[size];
        }
    };

    AutoValue_SchedulerTask(final Integer mapId, final List<Integer> areaIds,
                            final CleaningParameterSet cleaningParameterSet,
                            final SchedulerCleaningMode schedulerCleaningMode) {
        super(mapId, areaIds, cleaningParameterSet, schedulerCleaningMode);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (mapId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(mapId());
        }
        dest.writeList(areaIds());
        dest.writeString(cleaningParameterSet().name());
        dest.writeString(schedulerCleaningMode().name());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
