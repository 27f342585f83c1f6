/*
 * Parcels a task description: three optional integers (mode, cleaning parameter set, map id), two
 * optional strings and a list of string parameters. writeToParcel emits each nullable field as a
 * flag, either 1 for null or 0 followed by the value. It finishes with writeList for the
 * parameters, and createFromParcel reads the flags, values and list in that same order.
 */
package cc.branerex.robartsdk2.retrofit.response.task;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_TaskResponse extends $AutoValue_TaskResponse {

    AutoValue_TaskResponse(
            Integer mode,
            Integer cleaningParameterSet,
            Integer mapId,
            String parameter1,
            String parameter2,
            List<String> parameters) {
        super(mode, cleaningParameterSet, mapId, parameter1, parameter2, parameters);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: mode 2, all other scalars null and an empty parameter list write 0, 2, 1, 1, 1,
        // 1, followed by a list length of 0.
        if (mode() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(mode());
        }
        if (cleaningParameterSet() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(cleaningParameterSet());
        }
        if (mapId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(mapId());
        }
        // The strings use the same flag-then-value layout as the integers, so the reader's
        // ternaries follow one pattern across all five fields.
        if (parameter1() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(parameter1());
        }
        if (parameter2() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(parameter2());
        }
        dest.writeList(parameters());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_TaskResponse> CREATOR
            = new Parcelable.Creator<AutoValue_TaskResponse>() {
        @Override
        public AutoValue_TaskResponse createFromParcel(Parcel in) {
            // The parameter list is read last, after the five flagged fields, mirroring the
            // writeList call at the end of writeToParcel.
            return new AutoValue_TaskResponse(
                    (in.readInt() == 0) ? in.readInt() : null,
                    (in.readInt() == 0) ? in.readInt() : null,
                    (in.readInt() == 0) ? in.readInt() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    in.readArrayList(String.class.getClassLoader()));
        }

        @Override
        public AutoValue_TaskResponse[] newArray(int size) {
            return new AutoValue_TaskResponse[size];
        }

    };

}
