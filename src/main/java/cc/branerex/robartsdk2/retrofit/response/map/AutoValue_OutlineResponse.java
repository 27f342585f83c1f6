/*
 * Parcels an optional x and y pair with a presence flag before each value, read back by CREATOR in
 * the same order.
 */
package cc.branerex.robartsdk2.retrofit.response.map;

import android.os.Parcelable;

final class AutoValue_OutlineResponse extends $AutoValue_OutlineResponse {

    public static final Parcelable.Creator<AutoValue_OutlineResponse> CREATOR = new Parcelable.Creator<AutoValue_OutlineResponse>() {

        public AutoValue_OutlineResponse createFromParcel(android.os.Parcel in) {
            // Flag 0 is followed by the coordinate and flag 1 stands alone, so a point with x 4
            // and y null is read from 0, 4, 1.
            return new AutoValue_OutlineResponse(
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null);
        }

        public AutoValue_OutlineResponse[] newArray(int size) {
            return new AutoValue_OutlineResponse[size];
        }

    };

    AutoValue_OutlineResponse(
            Integer x,
            Integer y) {
        super(x, y);
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Each accessor is checked for null before writeInt unboxes its value, since unboxing null
        // would throw a NullPointerException.
        if (x() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(x());
        }
        if (y() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(y());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
