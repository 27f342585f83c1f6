/*
 * Parcels a schedule as a single list of schedule task entries: writeToParcel writes it with
 * writeList and createFromParcel reads it back with readArrayList. The list keeps its order, and
 * each element is written by its own Parcelable implementation; a null list round-trips as null.
 */
package cc.branerex.robartsdk2.retrofit.response.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_ScheduleResponse extends $AutoValue_ScheduleResponse {

    AutoValue_ScheduleResponse(
            List<ScheduleTaskResponse> scheduleTaskResponseList) {
        super(scheduleTaskResponseList);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(scheduleTaskResponseList());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_ScheduleResponse> CREATOR
            = new Parcelable.Creator<AutoValue_ScheduleResponse>() {
        @Override
        public AutoValue_ScheduleResponse createFromParcel(Parcel in) {
            return new AutoValue_ScheduleResponse(
                    in.readArrayList(ScheduleTaskResponse.class.getClassLoader()));
        }

        @Override
        public AutoValue_ScheduleResponse[] newArray(int size) {
            return new AutoValue_ScheduleResponse[size];
        }

    };

}
