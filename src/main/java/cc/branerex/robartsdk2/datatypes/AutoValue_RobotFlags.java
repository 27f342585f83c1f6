/*
 * Parcels a robot flag report: optional raw response text followed by three RobotFlagType lists,
 * for not ready, notification and error. writeToParcel and CREATOR must keep this order, since the
 * three lists share one element type and nothing in the stream tells them apart.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_RobotFlags extends $AutoValue_RobotFlags {
    public static final Parcelable.Creator<AutoValue_RobotFlags> CREATOR = new Parcelable.Creator<AutoValue_RobotFlags>() {
        @Override
        public AutoValue_RobotFlags createFromParcel(Parcel in) {
            // The raw response uses the int flag convention, 0 followed by the string or 1 for
            // null. The three lists follow with no flag, each read with RobotFlagType's class
            // loader.
            return new AutoValue_RobotFlags(in.readInt() == 0 ? in.readString() : null,
                    in.readArrayList(RobotFlagType.class.getClassLoader()),
                    in.readArrayList(RobotFlagType.class.getClassLoader()),
                    in.readArrayList(RobotFlagType.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_RobotFlags[] newArray(int size) {
            return new AutoValue_RobotFlags[size];
        }
    };

    AutoValue_RobotFlags(final String rawResponse, final List<RobotFlagType> notReady,
                         final List<RobotFlagType> notification,
                         final List<RobotFlagType> error) {
        super(rawResponse, notReady, notification, error);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (rawResponse() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(rawResponse());
        }
        dest.writeList(notReady());
        dest.writeList(notification());
        dest.writeList(error());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
