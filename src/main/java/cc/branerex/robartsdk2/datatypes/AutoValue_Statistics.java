/*
 * Parcels lifetime cleaning statistics: distance driven, cleaning time and area cleaned as
 * optional Floats, then the number of cleaning runs as an optional Integer. Each value is preceded
 * by an int marker, 0 followed by the value or 1 alone for null, and createFromParcel reads the
 * four pairs in the written order.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Statistics extends $AutoValue_Statistics {
    public static final Parcelable.Creator<AutoValue_Statistics> CREATOR = new Parcelable.Creator<AutoValue_Statistics>() {
        @Override
        public AutoValue_Statistics createFromParcel(Parcel in) {
            // The first three values are read with readFloat and the last with readInt, matching
            // writeFloat and writeInt; mixing them up would misread the bytes.
            return new AutoValue_Statistics(in.readInt() == 0 ? in.readFloat() : null, in.readInt() == 0 ? in.readFloat
                    () : null, in.readInt() == 0 ? in.readFloat() : null, in.readInt() == 0 ? in.readInt() : null
            );
        }

        @Override
        public AutoValue_Statistics[] newArray(int size) {
            return new AutoValue_Statistics[size];
        }
    };

    AutoValue_Statistics(final Float totalDistanceDriven, final Float totalCleaningTime,
                         final Float totalAreaCleaned,
                         final Integer totalNumberOfCleaningRuns) {
        super(totalDistanceDriven, totalCleaningTime, totalAreaCleaned, totalNumberOfCleaningRuns);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (totalDistanceDriven() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeFloat(totalDistanceDriven());
        }
        if (totalCleaningTime() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeFloat(totalCleaningTime());
        }
        if (totalAreaCleaned() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeFloat(totalAreaCleaned());
        }
        // The run count is the only integer field; for example, 12 runs are written as 0, 12.
        if (totalNumberOfCleaningRuns() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(totalNumberOfCleaningRuns());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
