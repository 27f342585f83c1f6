/*
 * Parcels a 2D point whose two float coordinates are each optional. It writes a 0/1 presence
 * marker before each value and reads x then y back in the same order.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Point2D extends $AutoValue_Point2D {

    public static final Parcelable.Creator<AutoValue_Point2D> CREATOR = new Parcelable.Creator<AutoValue_Point2D>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_Point2D createFromParcel(Parcel in) {
            // A point with only y set reads marker 1 for x, then marker 0 and one float for y,
            // giving a null x and a set y.
            return new AutoValue_Point2D(
                    in.readInt() == 0 ? in.readFloat() : null,
                    in.readInt() == 0 ? in.readFloat() : null
            );
        }

        @Override
        public AutoValue_Point2D[] newArray(int size) {
            return new AutoValue_Point2D[size];
        }
    };

    AutoValue_Point2D(
            Float x, 
            Float y) {
        super(x, y);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (x() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeFloat(x());
        }
        if (y() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeFloat(y());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
