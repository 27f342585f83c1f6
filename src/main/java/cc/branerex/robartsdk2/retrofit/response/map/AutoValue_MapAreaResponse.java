/*
 * Carries a single nullable area id through a Parcel, using a 0-then-value or lone 1 encoding on
 * both the write and the read side.
 */
package cc.branerex.robartsdk2.retrofit.response.map;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_MapAreaResponse extends $AutoValue_MapAreaResponse {

    AutoValue_MapAreaResponse(Integer id) {
        super(id);
    }

    public static final Parcelable.Creator<AutoValue_MapAreaResponse> CREATOR = new Parcelable.Creator<AutoValue_MapAreaResponse>() {
        @Override
        public AutoValue_MapAreaResponse createFromParcel(Parcel in) {
            // When the flag is 0, the next int becomes the id. When it is 1, the id is null and
            // nothing more is read for this object.
            return new AutoValue_MapAreaResponse(
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null);
        }

        @Override
        public AutoValue_MapAreaResponse[] newArray(int size) {
            return new AutoValue_MapAreaResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // An id of 12 becomes the ints 0, 12, while null becomes just 1.
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(id());
        }
    }
}
