/*
 * Carries a docking pose of three nullable integers and a nullable Boolean validity through a
 * Parcel. writeToParcel and CREATOR keep the order x, y, heading, valid.
 */
package cc.branerex.robartsdk2.retrofit.response.map;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DockingPoseResponse extends $AutoValue_DockingPoseResponse {

    AutoValue_DockingPoseResponse(Integer x, Integer y, Integer heading, Boolean valid) {
        super(x, y, heading, valid);
    }

    public static final Parcelable.Creator<AutoValue_DockingPoseResponse> CREATOR = new Parcelable.Creator<AutoValue_DockingPoseResponse>() {
        @Override
        public AutoValue_DockingPoseResponse createFromParcel(Parcel in) {
            // The Boolean is decoded in two steps: a flag of 0 means present, and the following
            // int equal to 1 gives true, while any other int gives false.
            return new AutoValue_DockingPoseResponse(
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    in.readInt() == 0 ? (java.lang.Boolean) (in.readInt() == 1) : null);
        }

        @Override
        public AutoValue_DockingPoseResponse[] newArray(int size) {
            return new AutoValue_DockingPoseResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        if (heading() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(heading());
        }
        // The validity uses two ints when present: true writes 0, 1, false writes 0, 0, and null
        // writes only 1.
        if (valid() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // Encodes the Boolean as 1 or 0, the same value the reader compares against 1.
            dest.writeInt(valid() ? 1 : 0);
        }
    }
}
