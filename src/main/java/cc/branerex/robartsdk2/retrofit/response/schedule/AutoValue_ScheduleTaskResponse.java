/*
 * Writes a scheduled task entry to a Parcel and reads it back. It holds three optional integers
 * stored as flag-plus-value pairs and two nested Parcelable objects, a task and a schedule date.
 * The fixed order is enabled, taskId, currentTask, scheduleDate, repeated. createFromParcel
 * mirrors writeToParcel step for step, so both must change together.
 */
package cc.branerex.robartsdk2.retrofit.response.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import cc.branerex.robartsdk2.retrofit.response.task.TaskResponse;

final class AutoValue_ScheduleTaskResponse extends $AutoValue_ScheduleTaskResponse {

    AutoValue_ScheduleTaskResponse(
            Integer enabled,
            Integer taskId,
            TaskResponse currentTask,
            ScheduleDateResponse scheduleDate,
            Integer repeated) {
        super(enabled, taskId, currentTask, scheduleDate, repeated);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (enabled() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(enabled());
        }
        if (taskId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(taskId());
        }
        // writeParcelable records the nested object's class name before its contents so
        // readParcelable can locate its CREATOR; a null task is written as a null name and read
        // back as null. Passing flags through gives nested objects the same write context.
        dest.writeParcelable(currentTask(), flags);
        dest.writeParcelable(scheduleDate(), flags);
        if (repeated() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(repeated());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_ScheduleTaskResponse> CREATOR
            = new Parcelable.Creator<AutoValue_ScheduleTaskResponse>() {
        @Override
        public AutoValue_ScheduleTaskResponse createFromParcel(Parcel in) {
            // The class loaders of TaskResponse and ScheduleDateResponse are handed to
            // readParcelable so it can resolve the class names recorded by writeParcelable.
            return new AutoValue_ScheduleTaskResponse(
                    (in.readInt() == 0) ? in.readInt() : null,
                    (in.readInt() == 0) ? in.readInt() : null,
                    in.readParcelable(TaskResponse.class.getClassLoader()),
                    in.readParcelable(ScheduleDateResponse.class.getClassLoader()),
                    (in.readInt() == 0) ? in.readInt() : null);
        }

        @Override
        public AutoValue_ScheduleTaskResponse[] newArray(int size) {
            return new AutoValue_ScheduleTaskResponse[size];
        }

    };

}
