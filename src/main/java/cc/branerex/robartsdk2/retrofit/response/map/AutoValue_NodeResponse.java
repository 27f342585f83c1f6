/*
 * Parcels one optional area id as a flag int followed, when present, by the value, and CREATOR
 * reverses that layout.
 */
package cc.branerex.robartsdk2.retrofit.response.map;

import android.os.Parcelable;

final class AutoValue_NodeResponse extends $AutoValue_NodeResponse {

    public static final Parcelable.Creator<AutoValue_NodeResponse> CREATOR = new Parcelable.Creator<AutoValue_NodeResponse>() {

        public AutoValue_NodeResponse createFromParcel(android.os.Parcel in) {
            // The flag is read first. A flag of 0 means the next int is the id, and any other flag
            // yields null without reading further. For example, 0, 7 gives 7 and 1 gives null.
            return new AutoValue_NodeResponse(
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null);
        }

        public AutoValue_NodeResponse[] newArray(int size) {
            return new AutoValue_NodeResponse[size];
        }

    };

    AutoValue_NodeResponse(
            Integer areaId) {
        super(areaId);
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        if (areaId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(areaId());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
