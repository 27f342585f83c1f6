/*
 * Flattens a schedule date, made of a list of weekdays plus six optional integer date-time fields,
 * into an Android Parcel and rebuilds it from one. writeToParcel and CREATOR.createFromParcel must
 * agree on field order. The day list goes first, then year, month, day, hour, minute and second.
 * Each of those six is written as a presence flag, followed by its value only when present.
 * Changing the order or a field type on one side without the other misreads every later field.
 */
package cc.branerex.robartsdk2.retrofit.response.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_ScheduleDateResponse extends $AutoValue_ScheduleDateResponse {

    AutoValue_ScheduleDateResponse(
            List<Integer> daysOfWeek,
            Integer year,
            Integer month,
            Integer day,
            Integer hour,
            Integer minute,
            Integer second) {
        super(daysOfWeek, year, month, day, hour, minute, second);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes the list length (-1 for a null list) and then each element with a type
        // tag, which readArrayList reverses using Integer's class loader.
        dest.writeList(daysOfWeek());
        // Flag 1 marks a null year, and no value follows it; flag 0 is followed by the value, so a
        // null year with month 5 writes 1, 0, 5.
        if (year() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(year());
        }
        if (month() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(month());
        }
        if (day() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(day());
        }
        if (hour() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(hour());
        }
        if (minute() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(minute());
        }
        if (second() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(second());
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_ScheduleDateResponse> CREATOR
            = new Parcelable.Creator<AutoValue_ScheduleDateResponse>() {
        @Override
        public AutoValue_ScheduleDateResponse createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so each ternary reads its flag and then,
            // only for 0, the value, consuming ints in exactly the order writeToParcel wrote them.
            return new AutoValue_ScheduleDateResponse(
                    in.readArrayList(Integer.class.getClassLoader()),
                    (in.readInt() == 0) ? in.readInt() : null,
                    (in.readInt() == 0) ? in.readInt() : null,
                    (in.readInt() == 0) ? in.readInt() : null,
                    (in.readInt() == 0) ? in.readInt() : null,
                    (in.readInt() == 0) ? in.readInt() : null,
                    (in.readInt() == 0) ? in.readInt() : null);
        }

        @Override
        public AutoValue_ScheduleDateResponse[] newArray(int size) {
            return new AutoValue_ScheduleDateResponse[size];
        }

    };

}
