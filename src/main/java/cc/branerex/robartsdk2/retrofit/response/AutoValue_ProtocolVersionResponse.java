/*
 * Makes a protocol version response of major, minor and patch-level Integers Parcelable.
 * writeToParcel writes major and patch level as a presence flag and value, but writes minor as a
 * bare int. The CREATOR reads them back with the same pattern and order.
 */
package cc.branerex.robartsdk2.retrofit.response;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ProtocolVersionResponse extends $AutoValue_ProtocolVersionResponse {

    AutoValue_ProtocolVersionResponse(
            Integer versionMajor,
            Integer versionMinor,
            Integer patchLevel) {
        super(versionMajor, versionMinor, patchLevel);
    }

    public static final Parcelable.Creator<AutoValue_ProtocolVersionResponse> CREATOR = new Parcelable.Creator<AutoValue_ProtocolVersionResponse>() {
        @Override
        public AutoValue_ProtocolVersionResponse createFromParcel(Parcel in) {
            // The middle argument reads one int with no flag in front, matching writeToParcel.
            // Reading it as a flag pair would shift the patch level.
            return new AutoValue_ProtocolVersionResponse(
                in.readInt() == 0 ? in.readInt() : null,
                in.readInt(),
                in.readInt() == 0 ? in.readInt() : null
            );
        }

        @Override
        public AutoValue_ProtocolVersionResponse[] newArray(int size) {
            return new AutoValue_ProtocolVersionResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
                if (versionMajor() == null) {
                    dest.writeInt(1);
                } else {
                    dest.writeInt(0);
                    dest.writeInt(versionMajor());
                }
                // versionMinor is unboxed here, so it must be non-null when writing. For example,
                // 1, 2 and a null patch level give 0, 1, 2, 1.
                dest.writeInt(versionMinor());
                if (patchLevel() == null) {
                    dest.writeInt(1);
                } else {
                    dest.writeInt(0);
                    dest.writeInt(patchLevel());
                }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
