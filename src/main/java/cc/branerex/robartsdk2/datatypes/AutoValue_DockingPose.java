/*
 * Writes a docking pose to an Android Parcel and restores it. The vertex point travels as a nested
 * parcelable, followed by the optional heading float and the optional validity flag, each behind a
 * 0/1 marker.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DockingPose extends $AutoValue_DockingPose {
    public static final Parcelable.Creator<AutoValue_DockingPose> CREATOR
            = new Parcelable.Creator<AutoValue_DockingPose>() {
        @Override
        public AutoValue_DockingPose createFromParcel(Parcel in) {
            return new AutoValue_DockingPose(
                    (Point2D) in.readParcelable(Point2D.class.getClassLoader()),
                    in.readInt() == 0 ? in.readFloat() : null,
                    in.readInt() == 0 ? in.readInt() == 1 : null
            );
        }

        @Override
        public AutoValue_DockingPose[] newArray(int size) {
            return new AutoValue_DockingPose[size];
        }
    };

    AutoValue_DockingPose(
            Point2D vertex,
            Float heading,
            Boolean valid) {
        super(vertex, heading, valid);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The vertex comes first and has no marker because writeParcelable records null on its
        // own.
        dest.writeParcelable(vertex(), flags);
        if (heading() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeFloat(heading());
        }
        if (valid() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(valid() ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
