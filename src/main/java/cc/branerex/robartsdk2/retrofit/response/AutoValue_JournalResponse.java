/*
 * Passes a journal response of seven nullable fields through an Android Parcel: time, firmware,
 * commit id, unique id, an Integer data length, a String plain-text size and the data string.
 * writeToParcel emits each field as a presence flag and value, in that fixed order. The CREATOR
 * reads the same sequence back, so the two lists must stay aligned.
 */
package cc.branerex.robartsdk2.retrofit.response;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_JournalResponse extends $AutoValue_JournalResponse {

    AutoValue_JournalResponse(
            String time,
            String firmware,
            String commitId,
            String uniqueId,
            Integer dataLen,
            String plainTextSize,
            String data) {
        super(time, firmware, commitId, uniqueId, dataLen, plainTextSize, data);
    }

    public static final Parcelable.Creator<AutoValue_JournalResponse> CREATOR = new Parcelable.Creator<AutoValue_JournalResponse>() {
        @Override
        public AutoValue_JournalResponse createFromParcel(Parcel in) {
            // Only the fifth pair reads an int; the others read strings, matching the type written
            // at each position.
            return new AutoValue_JournalResponse(
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readInt() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public AutoValue_JournalResponse[] newArray(int size) {
            return new AutoValue_JournalResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
                // A null field writes 1 alone, and a set field writes 0 and then the value. For
                // example, a null time and a set firmware give 1, 0, then the firmware string.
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
                // dataLen is the only numeric field and goes out with writeInt.
                if (dataLen() == null) {
                    dest.writeInt(1);
                } else {
                    dest.writeInt(0);
                    dest.writeInt(dataLen());
                }
                // plainTextSize is a String, unlike dataLen, so it is written with writeString.
                if (plainTextSize() == null) {
                    dest.writeInt(1);
                } else {
                    dest.writeInt(0);
                    dest.writeString(plainTextSize());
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
