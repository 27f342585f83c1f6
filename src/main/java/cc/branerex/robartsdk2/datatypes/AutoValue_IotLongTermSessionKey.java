/*
 * Carries a single nullable token string across an Android Parcel. It writes a presence marker
 * before the value so the reader can rebuild a null token as null, and the CREATOR reads in the
 * same order that writeToParcel writes.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_IotLongTermSessionKey extends $AutoValue_IotLongTermSessionKey {

    public static final Parcelable.Creator<AutoValue_IotLongTermSessionKey> CREATOR = new Parcelable.Creator<AutoValue_IotLongTermSessionKey>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_IotLongTermSessionKey createFromParcel(Parcel in) {
            return new AutoValue_IotLongTermSessionKey(
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public AutoValue_IotLongTermSessionKey[] newArray(int size) {
            return new AutoValue_IotLongTermSessionKey[size];
        }
    };

    AutoValue_IotLongTermSessionKey(
            String token) {
        super(token);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Marker 1 means null and is followed by nothing. Marker 0 is followed by the string,
        // matching the conditional read in createFromParcel.
        if (token() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(token());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
