/*
 * Lets a three-part protocol version (major, minor, patch) be written to and rebuilt from a Parcel
 * as three plain ints, in the same order both ways.
 */
package cc.branerex.robartsdk2.internal.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ProtocolVersion extends $AutoValue_ProtocolVersion {

    public static final Parcelable.Creator<AutoValue_ProtocolVersion> CREATOR = new Parcelable.Creator<AutoValue_ProtocolVersion>() {
        @Override
        public AutoValue_ProtocolVersion createFromParcel(Parcel in) {
            // No presence flags: each part is read as a primitive and boxed, so a rebuilt version
            // always has all three parts set.
            return new AutoValue_ProtocolVersion(in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public AutoValue_ProtocolVersion[] newArray(int size) {
            return new AutoValue_ProtocolVersion[size];
        }
    };

    AutoValue_ProtocolVersion(Integer versionMajor, Integer versionMinor, Integer patchLevel) {
        super(versionMajor, versionMinor, patchLevel);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt takes a primitive, so unboxing a null part throws NullPointerException; all
        // three parts must be non-null before parceling.
        dest.writeInt(versionMajor());
        dest.writeInt(versionMinor());
        dest.writeInt(patchLevel());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
