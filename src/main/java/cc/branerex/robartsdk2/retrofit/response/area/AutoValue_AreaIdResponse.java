/*
 * Writes a single nullable area id to a Parcel as a presence flag plus an int, and CREATOR reads
 * that pair back to rebuild the object.
 */
package cc.branerex.robartsdk2.retrofit.response.area;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AreaIdResponse extends $AutoValue_AreaIdResponse {
    public static final Parcelable.Creator<AutoValue_AreaIdResponse> CREATOR = new Parcelable.Creator<AutoValue_AreaIdResponse>() {
        @Override
        public AutoValue_AreaIdResponse createFromParcel(Parcel in) {
            // A flag of 0 means an int follows; any other flag gives a null areaId and reads
            // nothing more.
            return new AutoValue_AreaIdResponse(
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null
            );
        }

        @Override
        public AutoValue_AreaIdResponse[] newArray(int size) {
            return new AutoValue_AreaIdResponse[size];
        }
    };

    AutoValue_AreaIdResponse(
            java.lang.Integer areaId) {
        super(areaId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This check keeps a null areaId from being unboxed by writeInt.
        if (areaId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(areaId());
        }
    }
}
