/*
 * Parcels a raw response string and two map ids. Only the string carries a 0/1 presence marker.
 * The two ids are written as bare ints, so createFromParcel reads them directly and always yields
 * non-null ids.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_MapStatus extends $AutoValue_MapStatus {

    public static final Parcelable.Creator<AutoValue_MapStatus> CREATOR = new Parcelable.Creator<AutoValue_MapStatus>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_MapStatus createFromParcel(Parcel in) {
            return new AutoValue_MapStatus(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt(),
                    in.readInt()
            );
        }

        @Override
        public AutoValue_MapStatus[] newArray(int size) {
            return new AutoValue_MapStatus[size];
        }
    };

    AutoValue_MapStatus(
            String rawResponse,
            Integer activeMapId,
            Integer operationMapId) {
        super(rawResponse, activeMapId, operationMapId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (rawResponse() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(rawResponse());
        }
        // The active id is written before the operation id, and createFromParcel passes them to
        // the constructor in that same order, so the two sides must stay aligned.
        dest.writeInt(activeMapId());
        dest.writeInt(operationMapId());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
