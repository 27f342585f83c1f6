/*
 * Lets a bug report response with six nullable fields (time, firmware, commit id, unique id, data
 * length and data) travel through an Android Parcel. writeToParcel writes each field in a fixed
 * order, each preceded by an int flag. The CREATOR reads them back in the same order to build a
 * new instance, so both sides must list the fields identically.
 */
package cc.branerex.robartsdk2.retrofit.response;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_BugReportResponse extends $AutoValue_BugReportResponse {

    AutoValue_BugReportResponse(
            String time,
            String firmware,
            String commitId,
            String uniqueId,
            Integer datalen,
            String data) {
        super(time, firmware, commitId, uniqueId, datalen, data);
    }

    public static final Parcelable.Creator<AutoValue_BugReportResponse> CREATOR = new Parcelable.Creator<AutoValue_BugReportResponse>() {
        @Override
        public AutoValue_BugReportResponse createFromParcel(Parcel in) {
            // Each field starts with a flag int: 0 means a value follows and is read next, and any
            // other flag gives null. These reads must stay in the order writeToParcel uses.
            return new AutoValue_BugReportResponse(
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readInt() : null,
                 in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public AutoValue_BugReportResponse[] newArray(int size) {
            return new AutoValue_BugReportResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
                // A null field writes only 1, and a present one writes 0 and then its value. For
                // example, a null time and a set firmware give the ints 1, 0, then the firmware
                // string.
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
                // datalen is an Integer, so it goes out with writeInt, matching the readInt in the
                // creator's fifth slot.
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
