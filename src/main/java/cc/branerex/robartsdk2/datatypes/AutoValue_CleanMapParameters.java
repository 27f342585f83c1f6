/*
 * Carries clean-map parameters across an Android Parcel as an optional raw response string and an
 * optional Boolean flag. Each is preceded by a presence marker, and writeToParcel and
 * createFromParcel walk the two fields in the same order.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CleanMapParameters extends $AutoValue_CleanMapParameters {
    public static final Parcelable.Creator<AutoValue_CleanMapParameters> CREATOR
            = new Parcelable.Creator<AutoValue_CleanMapParameters>() {
        @Override
        public AutoValue_CleanMapParameters createFromParcel(Parcel in) {
            return new AutoValue_CleanMapParameters(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readInt() == 1 : null
            );
        }

        @Override
        public AutoValue_CleanMapParameters[] newArray(int size) {
            return new AutoValue_CleanMapParameters[size];
        }
    };

    AutoValue_CleanMapParameters(
            String rawResponse,
            Boolean enableAutoMapExtension) {
        super(rawResponse, enableAutoMapExtension);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (rawResponse() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(rawResponse());
        }
        if (enableAutoMapExtension() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // The Boolean is written as the int 1 or 0, and the reader restores it by comparing
            // with 1.
            dest.writeInt(enableAutoMapExtension() ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
