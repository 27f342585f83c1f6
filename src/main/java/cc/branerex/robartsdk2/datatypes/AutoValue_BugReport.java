/*
 * Serializes a bug report whose fields may each be null to and from an Android Parcel.
 * writeToParcel emits an int marker for each field, followed by the value only when it is present.
 * CREATOR's createFromParcel consumes the same sequence to call the constructor. The parcel holds
 * no field names, so both sides must keep the same seven-field order.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_BugReport extends $AutoValue_BugReport {
    public static final Parcelable.Creator<AutoValue_BugReport> CREATOR
            = new Parcelable.Creator<AutoValue_BugReport>() {
        @Override
        public AutoValue_BugReport createFromParcel(Parcel in) {
            // Each argument reads a marker first: 0 pulls the value, and anything else gives null.
            // Java evaluates arguments left to right, which keeps these reads in step with the
            // writer.
            return new AutoValue_BugReport(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public AutoValue_BugReport[] newArray(int size) {
            return new AutoValue_BugReport[size];
        }
    };

    AutoValue_BugReport(
            String rawResponse,
            String time,
            String firmware,
            String commitId,
            String uniqueId,
            Integer datalen,
            String data) {
        super(rawResponse, time, firmware, commitId, uniqueId, datalen, data);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field below follows one convention: a lone 1 for null, or 0 followed by the value.
        // For example, a null firmware writes just 1, while a present one writes 0 and then the
        // string.
        if (rawResponse() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(rawResponse());
        }
        if (time() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(time());
        }
        if (firmware() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(firmware());
        }
        if (commitId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(commitId());
        }
        if (uniqueId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(uniqueId());
        }
        // The data length goes out as a plain int after its marker, so the reader must use readInt
        // rather than readString at this position.
        if (datalen() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(datalen());
        }
        if (data() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(data());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
