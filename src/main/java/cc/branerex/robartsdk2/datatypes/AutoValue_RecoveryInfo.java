/*
 * Parcels a status code and a validation pattern, both optional strings, written in that order.
 * Each sits behind an int flag, 0 for present and 1 for null, and CREATOR reads the same sequence
 * back into the constructor.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RecoveryInfo extends $AutoValue_RecoveryInfo {
    public static final Parcelable.Creator<AutoValue_RecoveryInfo> CREATOR = new Parcelable.Creator<AutoValue_RecoveryInfo>() {
        @Override
        public AutoValue_RecoveryInfo createFromParcel(Parcel in) {
            // Argument order matters here: Java evaluates the reads left to right, so the first
            // flag and string pair becomes statusCode and the second becomes validationPattern.
            return new AutoValue_RecoveryInfo(in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public AutoValue_RecoveryInfo[] newArray(int size) {
            return new AutoValue_RecoveryInfo[size];
        }
    };

    AutoValue_RecoveryInfo(final String statusCode, final String validationPattern) {
        super(statusCode, validationPattern);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (statusCode() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(statusCode());
        }
        if (validationPattern() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(validationPattern());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
