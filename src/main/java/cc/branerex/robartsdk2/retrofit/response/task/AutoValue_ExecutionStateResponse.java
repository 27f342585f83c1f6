/*
 * Parcels a task execution state: two optional strings for the top-level and operational state,
 * then a list of sub-state entries. The strings use the same flag scheme as integers: 1 for null,
 * or 0 followed by writeString. The list goes through writeList, and its elements are rebuilt on
 * read with SubStatesResponse's class loader.
 */
package cc.branerex.robartsdk2.retrofit.response.task;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_ExecutionStateResponse extends $AutoValue_ExecutionStateResponse {

    AutoValue_ExecutionStateResponse(
            String topLevelState,
            String operationalState,
            List<SubStatesResponse> subStates) {
        super(topLevelState, operationalState, subStates);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (topLevelState() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(topLevelState());
        }
        if (operationalState() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(operationalState());
        }
        // The sub-state list is written last to match createFromParcel, which reads it after both
        // strings; a null list is written as length -1 and reads back as null.
        dest.writeList(subStates());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_ExecutionStateResponse> CREATOR
            = new Parcelable.Creator<AutoValue_ExecutionStateResponse>() {
        @Override
        public AutoValue_ExecutionStateResponse createFromParcel(Parcel in) {
            return new AutoValue_ExecutionStateResponse(
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    in.readArrayList(SubStatesResponse.class.getClassLoader()));
        }

        @Override
        public AutoValue_ExecutionStateResponse[] newArray(int size) {
            return new AutoValue_ExecutionStateResponse[size];
        }

    };

}
