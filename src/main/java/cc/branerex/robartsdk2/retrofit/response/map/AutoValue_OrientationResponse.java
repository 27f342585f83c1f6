/*
 * Parcels an optional x, y and angle triple, each as a presence flag plus a value, and rebuilds it
 * through CREATOR in the same x, y, angle order.
 */
package cc.branerex.robartsdk2.retrofit.response.map;

import android.os.Parcelable;

final class AutoValue_OrientationResponse extends $AutoValue_OrientationResponse {

    public static final Parcelable.Creator<AutoValue_OrientationResponse> CREATOR = new Parcelable.Creator<AutoValue_OrientationResponse>() {

        public AutoValue_OrientationResponse createFromParcel(android.os.Parcel in) {
            // The read order must match writeToParcel exactly, because the Parcel holds no field
            // names; swapping two reads would assign y's value to x.
            return new AutoValue_OrientationResponse(
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null);
        }

        public AutoValue_OrientationResponse[] newArray(int size) {
            return new AutoValue_OrientationResponse[size];
        }

    };

    AutoValue_OrientationResponse(
            Integer x,
            Integer y,
            Integer angle) {
        super(x, y, angle);
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Example: x 10, y null and angle 90 write 0, 10, 1, 0, 90. A null field costs one int and
        // a present one costs two.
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
        if (angle() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(angle());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
