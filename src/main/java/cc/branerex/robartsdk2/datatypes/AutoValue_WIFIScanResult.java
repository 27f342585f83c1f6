/*
 * Moves one Wi-Fi scan result with eight optional fields (ssid, rawSsid, bssid, channel, protocol,
 * pairwiseChiper, groupChiper and rssi) through an Android Parcel. Every field is preceded by an
 * int flag: 0 when a value follows, 1 when it is null. CREATOR reads the flags and values in
 * exactly the order writeToParcel writes them.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_WIFIScanResult extends $AutoValue_WIFIScanResult {
        public static final Parcelable.Creator<AutoValue_WIFIScanResult> CREATOR = new Parcelable.Creator<AutoValue_WIFIScanResult>(){
            @Override
            public AutoValue_WIFIScanResult createFromParcel(Parcel in) {
                // Each argument reads its flag and then, only for 0, its value. Because arguments
                // are evaluated left to right, swapping two lines here without swapping the writes
                // would pair flags with the wrong values.
                return new AutoValue_WIFIScanResult(
                        in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readInt() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readInt() : null
            );
            }

            @Override
            public AutoValue_WIFIScanResult[] newArray(int size) {
                return new AutoValue_WIFIScanResult[size];
            }
        };
        AutoValue_WIFIScanResult(
        String ssid,
        String rawSsid,
        String bssid,
        Integer channel,
        String protocol,
        String pairwiseChiper,
        String groupChiper,
        Integer rssi) {
            super(ssid, rawSsid, bssid, channel, protocol, pairwiseChiper, groupChiper, rssi);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        // Example: with ssid set to Home and all other fields null, the writer emits 0, Home, then
        // seven 1s, and the reader yields Home followed by seven nulls.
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
        if (bssid() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(bssid());
        }
        // Integers such as channel use writeInt after the flag, matching the in.readInt() == 0 ?
        // in.readInt() : null read.
        if (channel() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(channel());
        }
        if (protocol() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(protocol());
        }
        if (pairwiseChiper() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(pairwiseChiper());
        }
        if (groupChiper() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(groupChiper());
        }
        // rssi is the last field written, so the reader's final argument consumes it.
        if (rssi() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(rssi());
        }
        }

        @Override
        public int describeContents() {
        return 0;
        }
        }
