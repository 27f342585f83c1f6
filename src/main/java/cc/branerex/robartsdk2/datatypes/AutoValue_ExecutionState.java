/*
 * Parcels an execution state as an optional raw response, then a top-level state and an
 * operational state stored by enum name, then a list of sub-states. createFromParcel reads them in
 * the same four-step order and passes them to the superclass constructor.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import cc.branerex.robartsdk2.internal.data.OperationalState;
import cc.branerex.robartsdk2.internal.data.TopLevelState;

import java.util.List;

final class AutoValue_ExecutionState extends $AutoValue_ExecutionState {
    public static final Parcelable.Creator<AutoValue_ExecutionState> CREATOR
            = new Parcelable.Creator<AutoValue_ExecutionState>() {
        @Override
        public AutoValue_ExecutionState createFromParcel(Parcel in) {
            return new AutoValue_ExecutionState(
                    in.readInt() == 0 ? in.readString() : null,
                    TopLevelState.valueOf(in.readString()),
                    OperationalState.valueOf(in.readString()),
                    in.readArrayList(SubStates.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_ExecutionState[] newArray(int size) {
            return new AutoValue_ExecutionState[size];
        }
    };

    AutoValue_ExecutionState(
            String rawResponse,
            TopLevelState topLevelState,
            OperationalState operationalState,
            List<SubStates> subStates) {
        super(rawResponse, topLevelState, operationalState, subStates);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (rawResponse() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(rawResponse());
        }
        // Both states are written with name() and no null check, so they must be non-null when
        // written.
        dest.writeString(topLevelState().name());
        dest.writeString(operationalState().name());
        // The sub-state list is written last with writeList and restored with readArrayList using
        // SubStates' class loader.
        dest.writeList(subStates());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
