/*
 * Carries a single nullable main map id through a Parcel, written as a presence flag and value and
 * read back by CREATOR in the same form.
 */
package cc.branerex.robartsdk2.retrofit.response.map;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_MapIdResponse extends $AutoValue_MapIdResponse {

    AutoValue_MapIdResponse(Integer mainMapId) {
        super(mainMapId);
    }

    public static final Parcelable.Creator<AutoValue_MapIdResponse> CREATOR = new Parcelable.Creator<AutoValue_MapIdResponse>() {
        @Override
        public AutoValue_MapIdResponse createFromParcel(Parcel in) {
            // Reads the flag and then, only if the flag is 0, the id. This keeps the stream
            // aligned for any fields that follow in an enclosing Parcel.
            return new AutoValue_MapIdResponse(
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null);
        }

        @Override
        public AutoValue_MapIdResponse[] newArray(int size) {
            return new AutoValue_MapIdResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A main map id of 4 writes 0, 4, while null writes the single int 1.
        if (mainMapId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(mainMapId());
        }
    }
}
