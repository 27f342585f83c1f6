/*
 * Parcels overall cleaning totals as four optional integers: distance driven, cleaning time, area
 * cleaned and number of runs. writeToParcel writes each one as a presence flag and, when present,
 * the value. createFromParcel reads the flags and values back in the same order through the
 * constructor's left-to-right argument evaluation.
 */
package cc.branerex.robartsdk2.retrofit.response.statistics;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_StatisticsResponse extends $AutoValue_StatisticsResponse {

    AutoValue_StatisticsResponse(
            Integer totalDistanceDriven,
            Integer totalCleaningTime,
            Integer totalAreaCleaned,
            Integer totalNumberOfCleaningRuns) {
        super(totalDistanceDriven, totalCleaningTime, totalAreaCleaned,
                totalNumberOfCleaningRuns);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Checking for null before writeInt avoids unboxing a null Integer, which would throw a
        // NullPointerException; if all four fields are null, only 1, 1, 1, 1 is written.
        if (totalDistanceDriven() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(totalDistanceDriven());
        }
        if (totalCleaningTime() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(totalCleaningTime());
        }
        if (totalAreaCleaned() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(totalAreaCleaned());
        }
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

    public static final Parcelable.Creator<AutoValue_StatisticsResponse> CREATOR
            = new Parcelable.Creator<AutoValue_StatisticsResponse>() {
        @Override
        public AutoValue_StatisticsResponse createFromParcel(Parcel in) {
            // Each ternary reads the flag first and reads a value only when the flag is 0, so a
            // parcel holding 0, 7, 1, 1, 0, 3 yields 7, null, null, 3.
            return new AutoValue_StatisticsResponse(
                    (in.readInt() == 0) ? in.readInt() : null,
                    (in.readInt() == 0) ? in.readInt() : null,
                    (in.readInt() == 0) ? in.readInt() : null,
                    (in.readInt() == 0) ? in.readInt() : null);
        }

        @Override
        public AutoValue_StatisticsResponse[] newArray(int size) {
            return new AutoValue_StatisticsResponse[size];
        }

    };

}
