/*
 * Parcels a schedule as a single list of ScheduledTask entries. writeToParcel hands the list to
 * writeList, and CREATOR restores it with readArrayList using ScheduledTask's class loader.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_Schedule extends $AutoValue_Schedule {
    public static final Parcelable.Creator<AutoValue_Schedule> CREATOR = new Parcelable.Creator<AutoValue_Schedule>() {
        @Override
        public AutoValue_Schedule createFromParcel(Parcel in) {
            return new AutoValue_Schedule(in.readArrayList(ScheduledTask.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_Schedule[] newArray(int size) {
            return new AutoValue_Schedule[size];
        }
    };

    AutoValue_Schedule(final List<ScheduledTask> schedule) {
        super(schedule);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No presence flag is written because writeList records a null list itself, which
        // readArrayList returns as null.
        dest.writeList(schedule());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
