/*
 * Moves area cleaning statistics between Parcels: four optional integers for size, run counter,
 * and estimated and average cleaning time, then a nested date-time object for the last cleaning.
 * Each integer goes out as a flag (1 for null, 0 for present), followed by the value only when
 * present. The date-time goes through writeParcelable last, and createFromParcel consumes the same
 * sequence in the same order.
 */
package cc.branerex.robartsdk2.retrofit.response.statistics;

import android.os.Parcel;
import android.os.Parcelable;

import cc.branerex.robartsdk2.retrofit.response.DateTimeResponse;

final class AutoValue_AreaStatisticResponse extends $AutoValue_AreaStatisticResponse {

    AutoValue_AreaStatisticResponse(
            Integer areaSize,
            Integer counter,
            Integer estimatedCleaningTime,
            Integer avgCleaningTime,
            DateTimeResponse lastCleaned) {
        super(areaSize, counter, estimatedCleaningTime, avgCleaningTime, lastCleaned);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: areaSize 12 and counter null produce the ints 0, 12, 1 before
        // estimatedCleaningTime's flag, so a reader that skipped a flag would shift every later
        // field.
        if (areaSize() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(areaSize());
        }
        if (counter() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(counter());
        }
        if (estimatedCleaningTime() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(estimatedCleaningTime());
        }
        if (avgCleaningTime() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(avgCleaningTime());
        }
        // Written last because the reader reads it last; a null lastCleaned reads back as null.
        dest.writeParcelable(lastCleaned(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_AreaStatisticResponse> CREATOR
            = new Parcelable.Creator<AutoValue_AreaStatisticResponse>() {
        @Override
        public AutoValue_AreaStatisticResponse createFromParcel(Parcel in) {
            return new AutoValue_AreaStatisticResponse(
                    (in.readInt() == 0) ? in.readInt() : null,
                    (in.readInt() == 0) ? in.readInt() : null,
                    (in.readInt() == 0) ? in.readInt() : null,
                    (in.readInt() == 0) ? in.readInt() : null,
                    in.readParcelable(DateTimeResponse.class.getClassLoader()));
        }

        @Override
        public AutoValue_AreaStatisticResponse[] newArray(int size) {
            return new AutoValue_AreaStatisticResponse[size];
        }

    };

}
