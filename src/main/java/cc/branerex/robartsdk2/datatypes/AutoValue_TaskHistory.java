/*
 * Moves a task history through an Android Parcel: an optional raw response string, a list of
 * history entries and an optional integer for map confirmation. writeToParcel and CREATOR walk the
 * three fields in the same order, putting an int flag of 0 (present) or 1 (null) ahead of each
 * nullable value.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_TaskHistory extends $AutoValue_TaskHistory {
        public static final Parcelable.Creator<AutoValue_TaskHistory> CREATOR = new Parcelable.Creator<AutoValue_TaskHistory>(){
            @Override
            public AutoValue_TaskHistory createFromParcel(Parcel in) {
                return new AutoValue_TaskHistory(
                        in.readInt() == 0 ? in.readString() : null,
                in.readArrayList(TaskHistoryEntry.class.getClassLoader()),
                in.readInt() == 0 ? in.readInt() : null
            );
            }

            @Override
            public AutoValue_TaskHistory[] newArray(int size) {
                return new AutoValue_TaskHistory[size];
            }
        };
        AutoValue_TaskHistory(
        String rawResponse,
        List<TaskHistoryEntry> taskHistoryEntries,
        Integer taskRequiresMapConfirmation) {
            super(rawResponse, taskHistoryEntries, taskRequiresMapConfirmation);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        if (rawResponse() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(rawResponse());
        }
        dest.writeList(taskHistoryEntries());
        // Example: a value of 3 is written as 0 then 3. A null is written as the single int 1, and
        // the reader returns null without reading further.
        if (taskRequiresMapConfirmation() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(taskRequiresMapConfirmation());
        }
        }

        @Override
        public int describeContents() {
        return 0;
        }
        }
