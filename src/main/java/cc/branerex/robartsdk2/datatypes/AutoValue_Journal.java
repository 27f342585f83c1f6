/*
 * Moves a journal record of eight nullable fields through an Android Parcel. Every field is
 * written as an int marker, 1 for null and 0 for present, followed by the value only when present,
 * and createFromParcel consumes markers and values in that same sequence. Strings use writeString,
 * the Date goes through Java serialization, and the Integer length is unboxed to a plain int.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

final class AutoValue_Journal extends $AutoValue_Journal {

    public static final Parcelable.Creator<AutoValue_Journal> CREATOR = new Parcelable.Creator<AutoValue_Journal>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_Journal createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so the constructor parameter order fixes
            // the read order, and it must match the field order in writeToParcel. Example: a null
            // time reads marker 1 and moves straight on to the firmware marker.
            return new AutoValue_Journal(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? (Date) in.readSerializable() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public AutoValue_Journal[] newArray(int size) {
            return new AutoValue_Journal[size];
        }
    };

    AutoValue_Journal(
            String rawResponse, 
            Date time, 
            String firmware, 
            String commitId, 
            String uniqueId, 
            Integer dataLen, 
            String data, 
            String plainTextSize) {
        super(rawResponse, time, firmware, commitId, uniqueId, dataLen, data, plainTextSize);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
            // The Date is written via Java serialization, and the reader casts the result of
            // readSerializable back to Date.
            dest.writeSerializable(time());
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
        if (dataLen() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // dataLen is unboxed here only after the null check, so a missing length never reaches
            // writeInt. On read it is boxed back to Integer.
            dest.writeInt(dataLen());
        }
        if (data() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(data());
        }
        if (plainTextSize() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(plainTextSize());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
