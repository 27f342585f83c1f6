/*
 * Serializes a wifi scan result with eight nullable fields into an Android Parcel and rebuilds it
 * from one. writeToParcel writes each field as an int presence flag followed by the value. CREATOR
 * reads the same flags back in the same order and passes the values to the superclass constructor,
 * so both sides must list the fields identically.
 */
package cc.branerex.robartsdk2.retrofit.response;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_WifiScanResponse extends $AutoValue_WifiScanResponse {
    public static final Parcelable.Creator<AutoValue_WifiScanResponse> CREATOR = new Parcelable.Creator<AutoValue_WifiScanResponse>() {
        @Override
        public AutoValue_WifiScanResponse createFromParcel(Parcel in) {
            // Each argument reads a flag, then reads its value only when the flag is 0; Java
            // evaluates the arguments left to right, so the reads consume the parcel in the order
            // writeToParcel wrote it.
            return new AutoValue_WifiScanResponse(
                    in.readInt() == 0 ? (java.lang.String) in.readString() : null,
                    in.readInt() == 0 ? (java.lang.String) in.readString() : null,
                    in.readInt() == 0 ? (java.lang.String) in.readString() : null,
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    in.readInt() == 0 ? (java.lang.String) in.readString() : null,
                    in.readInt() == 0 ? (java.lang.String) in.readString() : null,
                    in.readInt() == 0 ? (java.lang.String) in.readString() : null,
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null
            );
        }

        @Override
        public AutoValue_WifiScanResponse[] newArray(int size) {
            return new AutoValue_WifiScanResponse[size];
        }
    };

    AutoValue_WifiScanResponse(
            java.lang.String ssid,
            java.lang.String rawSsid,
            java.lang.String macAddress,
            java.lang.Integer chnNr,
            java.lang.String protocol,
            java.lang.String pairwiseCipher,
            java.lang.String groupCipher,
            java.lang.Integer rssi) {
        super(ssid, rawSsid, macAddress, chnNr, protocol, pairwiseCipher, groupCipher, rssi);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flag 1 marks null and flag 0 comes before the value: for ssid "Lab" the parcel gets 0
        // then "Lab", and for a null ssid it gets only 1.
        if (ssid() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(ssid());
        }
        if (rawSsid() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(rawSsid());
        }
        if (macAddress() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(macAddress());
        }
        // The null check also keeps a missing chnNr from being unboxed by writeInt, which would
        // throw NullPointerException.
        if (chnNr() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(chnNr());
        }
        if (protocol() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(protocol());
        }
        if (pairwiseCipher() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(pairwiseCipher());
        }
        if (groupCipher() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(groupCipher());
        }
        if (rssi() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(rssi());
        }
    }
}
