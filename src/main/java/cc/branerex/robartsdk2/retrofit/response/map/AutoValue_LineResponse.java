/*
 * Flattens a line segment of four nullable integer coordinates into a Parcel and back. x1, y1, x2
 * and y2 are each written as a presence flag plus a value.
 */
package cc.branerex.robartsdk2.retrofit.response.map;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LineResponse extends $AutoValue_LineResponse {

    AutoValue_LineResponse(Integer x1, Integer y1, Integer x2, Integer y2) {
        super(x1, y1, x2, y2);
    }

    public static final Parcelable.Creator<AutoValue_LineResponse> CREATOR = new Parcelable.Creator<AutoValue_LineResponse>() {
        @Override
        public AutoValue_LineResponse createFromParcel(Parcel in) {
            // The four reads map positionally to x1, y1, x2 and y2, so the constructor order and
            // the write order must stay matched.
            return new AutoValue_LineResponse(
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null);
        }

        @Override
        public AutoValue_LineResponse[] newArray(int size) {
            return new AutoValue_LineResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A segment from (2, 5) to (8, 5) writes 0,2, 0,5, 0,8, 0,5, which is eight ints. A null
        // coordinate shortens its entry to the single int 1.
        if (x1() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(x1());
        }
        if (y1() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(y1());
        }
        if (x2() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(x2());
        }
        // y2 closes the record, so the next reader in an enclosing stream starts right after this
        // field.
        if (y2() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(y2());
        }
    }
}
