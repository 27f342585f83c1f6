/*
 * Carries a date-time response of seven nullable Integer fields (year, month, day, hour, minute,
 * min, second) across an Android Parcel. writeToParcel writes each field as a presence flag plus
 * value, in that fixed order. The CREATOR reads seven flag/value pairs back in the same order into
 * the constructor, so reordering either side shifts every later field.
 */
package cc.branerex.robartsdk2.retrofit.response;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DateTimeResponse extends $AutoValue_DateTimeResponse {

    AutoValue_DateTimeResponse(
            Integer year,
            Integer month,
            Integer day,
            Integer hour,
            Integer minute,
            Integer min,
            Integer second) {
        super(year, month, day, hour, minute, min, second);
    }

    public static final Parcelable.Creator<AutoValue_DateTimeResponse> CREATOR = new Parcelable.Creator<AutoValue_DateTimeResponse>() {
        @Override
        public AutoValue_DateTimeResponse createFromParcel(Parcel in) {
            // The arguments follow the constructor's order. A flag of 0 pulls the next int as the
            // value, while a nonzero flag reads nothing more and gives null.
            return new AutoValue_DateTimeResponse(
                in.readInt() == 0 ? in.readInt() : null,
                in.readInt() == 0 ? in.readInt() : null,
                in.readInt() == 0 ? in.readInt() : null,
                in.readInt() == 0 ? in.readInt() : null,
                in.readInt() == 0 ? in.readInt() : null,
                in.readInt() == 0 ? in.readInt() : null,
                in.readInt() == 0 ? in.readInt() : null
            );
        }

        @Override
        public AutoValue_DateTimeResponse[] newArray(int size) {
            return new AutoValue_DateTimeResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
                // A null field writes only 1, and a set one writes 0 and then its int. For
                // example, year 7 followed by a null month yields 0, 7, 1.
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
                // min is stored separately from minute, in the sixth position, and must stay there
                // to line up with the creator's sixth read.
                if (min() == null) {
                    dest.writeInt(1);
                } else {
                    dest.writeInt(0);
                    dest.writeInt(min());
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
