/*
 * Parcels a line as two nested Point2D parcelables, start then end, with no presence markers of
 * its own.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Line extends $AutoValue_Line {

    public static final Parcelable.Creator<AutoValue_Line> CREATOR = new Parcelable.Creator<AutoValue_Line>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_Line createFromParcel(Parcel in) {
            // Both reads use Point2D's class loader so the nested class can be resolved.
            // readParcelable returns null when the writer stored a null point, so null endpoints
            // survive the round trip.
            return new AutoValue_Line(
                    in.readParcelable(Point2D.class.getClassLoader()),
                    in.readParcelable(Point2D.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_Line[] newArray(int size) {
            return new AutoValue_Line[size];
        }
    };

    AutoValue_Line(
            Point2D startPoint,
            Point2D endPoint) {
        super(startPoint, endPoint);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(startPoint(), flags);
        dest.writeParcelable(endPoint(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
