/*
 * Parcels a list of task history entries together with a nullable map-confirmation Integer and
 * restores both in that order. The list is written with writeList and read back with readArrayList
 * using the entry type's class loader, followed by the flag-prefixed Integer.
 */
package cc.branerex.robartsdk2.retrofit.response.taskhistory;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_TaskHistoryResponse extends $AutoValue_TaskHistoryResponse {
    AutoValue_TaskHistoryResponse(
            final List<cc.branerex.robartsdk2.retrofit.response.taskhistory.TaskHistoryEntryResponse> taskHistoryEntryResponses,
            final Integer taskRequiresMapConfirmation) {
        super(taskHistoryEntryResponses, taskRequiresMapConfirmation);
    }

    public static final Parcelable.Creator<AutoValue_TaskHistoryResponse> CREATOR
            = new Parcelable.Creator<AutoValue_TaskHistoryResponse>() {
        @Override
        public AutoValue_TaskHistoryResponse createFromParcel(Parcel in) {
            // The list is read before the flag, mirroring writeToParcel. Swapping the two would
            // misread the list data as a flag.
            return new AutoValue_TaskHistoryResponse(
                    in.readArrayList(cc.branerex.robartsdk2.retrofit.response.taskhistory.TaskHistoryEntryResponse.class.getClassLoader()),
                    in.readInt() == 0 ? (Integer) in.readInt() : null
            );
        }

        @Override
        public AutoValue_TaskHistoryResponse[] newArray(int size) {
            return new AutoValue_TaskHistoryResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(taskHistoryEntryResponses());
        // The flag 1 alone marks null. Otherwise 0 is followed by the value, so a value of 1
        // becomes the ints 0, 1.
        if (taskRequiresMapConfirmation() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(taskRequiresMapConfirmation());
        }
    }
}
