/*
 * Carries two optional integer map ids across an Android Parcel: writeToParcel flattens them, and
 * CREATOR rebuilds an equal instance by reading the same fields in the same order.
 */
package cc.branerex.robartsdk2.retrofit.response.map;

import android.os.Parcelable;

final class AutoValue_MapStatusResponse extends $AutoValue_MapStatusResponse {

    public static final Parcelable.Creator<AutoValue_MapStatusResponse> CREATOR = new Parcelable.Creator<AutoValue_MapStatusResponse>() {

        public AutoValue_MapStatusResponse createFromParcel(android.os.Parcel in) {
            // Each id is preceded by a flag int, 0 for present and 1 for null. Java evaluates the
            // arguments left to right, so each flag is read before its value. Example: ids 5 and
            // null arrive as 0, 5, 1.
            return new AutoValue_MapStatusResponse(
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null);
        }

        public AutoValue_MapStatusResponse[] newArray(int size) {
            return new AutoValue_MapStatusResponse[size];
        }

    };

    AutoValue_MapStatusResponse(
            Integer operationMapId,
            Integer activeMapId) {
        super(operationMapId, activeMapId);
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        if (operationMapId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(operationMapId());
        }
        if (activeMapId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(activeMapId());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
