/*
 * Parcels an object that holds only an optional raw response string. writeToParcel writes an int
 * flag followed by the string when present, or 1 alone when null, and CREATOR reads the flag
 * before deciding whether to read the string.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_PureReportable extends $AutoValue_PureReportable {
    public static final Parcelable.Creator<AutoValue_PureReportable> CREATOR = new Parcelable.Creator<AutoValue_PureReportable>() {
        @Override
        public AutoValue_PureReportable createFromParcel(Parcel in) {
            // A nonzero flag yields null without consuming any further data.
            return new AutoValue_PureReportable(in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_PureReportable[] newArray(int size) {
            return new AutoValue_PureReportable[size];
        }
    };

    AutoValue_PureReportable(String rawResponse) {
        super(rawResponse);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (rawResponse() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(rawResponse());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
