/*
 * Parcels an event history entry (time, state id, state) and rebuilds it. Nullable fields use the
 * same flag-then-value layout as the area entries, so the write order in writeToParcel and the
 * read order in createFromParcel must stay identical.
 */
package cc.branerex.robartsdk2.retrofit.response.taskhistory;

import android.os.Parcel;
import android.os.Parcelable;

import cc.branerex.robartsdk2.retrofit.response.DateTimeResponse;

final class AutoValue_EventHistoryEntryResponse extends $AutoValue_EventHistoryEntryResponse {
    AutoValue_EventHistoryEntryResponse(
            final DateTimeResponse time,
            final Integer stateId,
            final String state) {
        super(time, stateId, state);
    }

    public static final Parcelable.Creator<AutoValue_EventHistoryEntryResponse> CREATOR
            = new Parcelable.Creator<AutoValue_EventHistoryEntryResponse>() {
        @Override
        public AutoValue_EventHistoryEntryResponse createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so these reads consume the parcel in write
            // order: time, then the state id flag, then the state flag.
            return new AutoValue_EventHistoryEntryResponse(
                    (DateTimeResponse) in.readParcelable(DateTimeResponse.class.getClassLoader()),
                    in.readInt() == 0 ? (Integer) in.readInt() : null,
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public AutoValue_EventHistoryEntryResponse[] newArray(int size) {
            return new AutoValue_EventHistoryEntryResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(time(), flags);
        // A null stateId writes only the flag 1. A value such as 3 writes 0 then 3, which also
        // avoids unboxing null.
        if (stateId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(stateId());
        }
        if (state() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(state());
        }
    }
}
