/*
 * Parcels one sub-state: an optional state string, an optional map id, a list of area ids and an
 * optional strategy string, in that order. The nullable scalars put a 1/0 presence flag before the
 * value. The area id list is written with writeList between the map id and the strategy, and
 * createFromParcel reads the same positions back.
 */
package cc.branerex.robartsdk2.retrofit.response.task;

import android.os.Parcel;
import android.os.Parcelable;

import cc.branerex.robartsdk2.retrofit.response.area.AreaIdResponse;

import java.util.List;

final class AutoValue_SubStatesResponse extends $AutoValue_SubStatesResponse {

    AutoValue_SubStatesResponse(
            String state,
            Integer mapId,
            List<AreaIdResponse> areaIds,
            String strategy) {
        super(state, mapId, areaIds, strategy);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (state() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(state());
        }
        if (mapId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(mapId());
        }
        // The list sits between two flagged fields, so its length prefix and elements must be
        // fully consumed before the strategy flag is read; readArrayList does this using
        // AreaIdResponse's class loader.
        dest.writeList(areaIds());
        if (strategy() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(strategy());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_SubStatesResponse> CREATOR
            = new Parcelable.Creator<AutoValue_SubStatesResponse>() {
        @Override
        public AutoValue_SubStatesResponse createFromParcel(Parcel in) {
            return new AutoValue_SubStatesResponse(
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readInt() : null,
                    in.readArrayList(AreaIdResponse.class.getClassLoader()),
                    (in.readInt() == 0) ? in.readString() : null);
        }

        @Override
        public AutoValue_SubStatesResponse[] newArray(int size) {
            return new AutoValue_SubStatesResponse[size];
        }

    };

}
