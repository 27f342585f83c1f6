/*
 * Parcels a clock reading of six optional Integer parts: year, month, day, hour, minute and
 * second. For each part, writeToParcel emits an int flag followed by the value when present, and
 * createFromParcel consumes the same pairs left to right into the constructor.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Rtc extends $AutoValue_Rtc {
    public static final Parcelable.Creator<AutoValue_Rtc> CREATOR = new Parcelable.Creator<AutoValue_Rtc>() {
        @Override
        public AutoValue_Rtc createFromParcel(Parcel in) {
            // Each part costs one int when null and two when present. For example, hour 8, minute
            // 30 and a null second end the stream as 0, 8, 0, 30, 1.
            return new AutoValue_Rtc(in.readInt() == 0 ? in.readInt() : null, in.readInt() == 0 ? in.readInt() :
                    null, in.readInt() == 0 ? in.readInt() : null, in.readInt() == 0 ? in.readInt() : null, in.readInt()
                    == 0 ? in.readInt() : null, in.readInt() == 0 ? in.readInt() : null
            );
        }

        @Override
        public AutoValue_Rtc[] newArray(int size) {
            return new AutoValue_Rtc[size];
        }
    };

    AutoValue_Rtc(final Integer year, final Integer month, final Integer day,
    final Integer hour, final Integer minute, final Integer second) {
        super(year, month, day, hour, minute, second);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is 0 for present and 1 for null, and createFromParcel tests only for 0, so any
        // nonzero flag is read as null.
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
        return 0;
    }
}
