/*
 * Parcels one scheduled task: enabled flag, id, current Task, SchedulerTask, days of week list,
 * minute and hour, written and read in that order. Optional scalars sit behind an int marker, 0
 * for present and 1 for null. The two nested objects use writeParcelable, and the day list uses
 * writeList.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_ScheduledTask extends $AutoValue_ScheduledTask {
    public static final Parcelable.Creator<AutoValue_ScheduledTask> CREATOR = new Parcelable.Creator<AutoValue_ScheduledTask>() {
        @Override
        public AutoValue_ScheduledTask createFromParcel(Parcel in) {
            // The Boolean takes two ints: a marker, then 1 for true or 0 for false, so
            // in.readInt() == 1 rebuilds it. For example, enabled false is written as 0, 0 and
            // null as 1 alone.
            return new AutoValue_ScheduledTask(in.readInt() == 0 ? in.readInt() == 1 : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readParcelable(Task.class.getClassLoader()),
                    in.readParcelable(SchedulerTask.class.getClassLoader()),
                    in.readArrayList(Integer.class.getClassLoader()),
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readInt() : null
            );
        }

        @Override
        public AutoValue_ScheduledTask[] newArray(int size) {
            return new AutoValue_ScheduledTask[size];
        }
    };

    AutoValue_ScheduledTask(final Boolean enabled, final Integer id,
                            final Task currentTask, final SchedulerTask schedulerTask,
                            final List<Integer> daysOfWeek, final Integer minute,
                            final Integer hour) {
        super(enabled, id, currentTask, schedulerTask, daysOfWeek, minute, hour);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (enabled() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(enabled() ? 1 : 0);
        }
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(id());
        }
        dest.writeParcelable(currentTask(), flags);
        dest.writeParcelable(schedulerTask(), flags);
        // The days are Integers, read back with Integer's class loader in createFromParcel.
        dest.writeList(daysOfWeek());
        if (minute() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(minute());
        }
        // Minute is written before hour, matching the constructor's parameter order, which
        // createFromParcel relies on when it passes its last two reads.
        if (hour() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(hour());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
