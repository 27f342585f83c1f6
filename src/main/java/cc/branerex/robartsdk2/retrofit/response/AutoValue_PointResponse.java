/*
 * Makes a point response with nullable Integer x and y Parcelable. Each coordinate is written as a
 * presence flag and value, and both are read back in the same x-then-y order.
 */
package cc.branerex.robartsdk2.retrofit.response;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_PointResponse extends $AutoValue_PointResponse {

    AutoValue_PointResponse(
            Integer x,
            Integer y) {
        super(x, y);
    }

    public static final Parcelable.Creator<AutoValue_PointResponse> CREATOR = new Parcelable.Creator<AutoValue_PointResponse>() {
        @Override
        public AutoValue_PointResponse createFromParcel(Parcel in) {
            // x is read first, then y. A flag of 0 is followed by the coordinate int, and any
            // other flag gives null.
            return new AutoValue_PointResponse(
                in.readInt() == 0 ? in.readInt() : null,
                in.readInt() == 0 ? in.readInt() : null
            );
        }

        @Override
        public AutoValue_PointResponse[] newArray(int size) {
            return new AutoValue_PointResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
                // For example, x 4 and a null y give the ints 0, 4, 1.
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
