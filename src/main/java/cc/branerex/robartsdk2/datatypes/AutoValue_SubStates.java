/*
 * Parcels a robot sub state: optional raw response, SubState, map id, list of AreaIdResponse
 * entries and CleaningStrategy, in that order. Only the raw response carries a presence marker, 0
 * for present and 1 for null. The two enums travel by name, and the map id is written as a bare
 * int.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import cc.branerex.robartsdk2.internal.data.CleaningStrategy;
import cc.branerex.robartsdk2.internal.data.SubState;
import cc.branerex.robartsdk2.retrofit.response.area.AreaIdResponse;

import java.util.List;

final class AutoValue_SubStates extends $AutoValue_SubStates {
    public static final Parcelable.Creator<AutoValue_SubStates> CREATOR = new Parcelable.Creator<AutoValue_SubStates>() {
        @Override
        public AutoValue_SubStates createFromParcel(Parcel in) {
            return new AutoValue_SubStates(in.readInt() == 0 ? in.readString() : null,
                    SubState.valueOf(in.readString()),
                    in.readInt(), in.readArrayList(AreaIdResponse.class.getClassLoader()),
                    CleaningStrategy.valueOf(in.readString()));
        }

        @Override
        public AutoValue_SubStates[] newArray(int size) {
            return new AutoValue_SubStates[size];
        }
    };

    AutoValue_SubStates(final String rawResponse, final SubState state,
                        final Integer mapId, final List<AreaIdResponse> areaIds,
                        final CleaningStrategy strategy) {
        super(rawResponse, state, mapId, areaIds, strategy);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (rawResponse() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(rawResponse());
        }
        dest.writeString(state().name());
        dest.writeInt(mapId());
        // The area ids follow the map id and are read back with AreaIdResponse's class loader.
        dest.writeList(areaIds());
        dest.writeString(strategy().name());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
