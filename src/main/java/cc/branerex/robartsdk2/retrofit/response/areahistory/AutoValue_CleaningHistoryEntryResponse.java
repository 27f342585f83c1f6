/*
 * Parcels one cleaning history entry: two nullable strings and three nullable integers, each as a
 * presence flag and value, then start and end times as nested Parcelables. CREATOR reads the
 * fields back in the exact order writeToParcel writes them. The two time objects are told apart
 * only by their position.
 */
package cc.branerex.robartsdk2.retrofit.response.areahistory;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CleaningHistoryEntryResponse extends $AutoValue_CleaningHistoryEntryResponse {
    public static final Parcelable.Creator<AutoValue_CleaningHistoryEntryResponse> CREATOR = new Parcelable.Creator<AutoValue_CleaningHistoryEntryResponse>() {
        @Override
        public AutoValue_CleaningHistoryEntryResponse createFromParcel(Parcel in) {
            // Left-to-right argument evaluation makes the five flagged reads, and then the two
            // readParcelable calls, consume the parcel in the order it was written.
            return new AutoValue_CleaningHistoryEntryResponse(
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    in.readInt() == 0 ? (java.lang.String) in.readString() : null,
                    in.readInt() == 0 ? (java.lang.String) in.readString() : null,
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    (cc.branerex.robartsdk2.retrofit.response.DateTimeResponse) in.readParcelable(cc.branerex.robartsdk2.retrofit.response.DateTimeResponse.class.getClassLoader()),
                    (cc.branerex.robartsdk2.retrofit.response.DateTimeResponse) in.readParcelable(cc.branerex.robartsdk2.retrofit.response.DateTimeResponse.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_CleaningHistoryEntryResponse[] newArray(int size) {
            return new AutoValue_CleaningHistoryEntryResponse[size];
        }
    };

    AutoValue_CleaningHistoryEntryResponse(
            java.lang.Integer stateId,
            java.lang.String state,
            java.lang.String source,
            java.lang.Integer sourceId,
            java.lang.Integer area,
            cc.branerex.robartsdk2.retrofit.response.DateTimeResponse startTime,
            cc.branerex.robartsdk2.retrofit.response.DateTimeResponse endTime) {
        super(stateId, state, source, sourceId, area, startTime, endTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field writes flag 0 then its value, or flag 1 alone: for stateId 4 and a null
        // state, the parcel starts 0, 4, 1.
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
        if (source() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(source());
        }
        if (sourceId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(sourceId());
        }
        if (area() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(area());
        }
        // writeParcelable handles null itself, so no flag is written, and flags is passed on to
        // the nested objects.
        dest.writeParcelable(startTime(), flags);
        dest.writeParcelable(endTime(), flags);
    }
}
