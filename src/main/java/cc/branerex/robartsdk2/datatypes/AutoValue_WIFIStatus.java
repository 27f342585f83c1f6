/*
 * Carries a Wi-Fi status through an Android Parcel: an optional connection status enum, ssid,
 * rssi, MAC address and IP address. Each of the five fields is preceded by a 0 (present) or 1
 * (null) int, and CREATOR reads flags and values in the order writeToParcel writes them.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_WIFIStatus extends $AutoValue_WIFIStatus {
        public static final Parcelable.Creator<AutoValue_WIFIStatus> CREATOR = new Parcelable.Creator<AutoValue_WIFIStatus>(){
            @Override
            public AutoValue_WIFIStatus createFromParcel(Parcel in) {
                return new AutoValue_WIFIStatus(
                        in.readInt() == 0 ? WIFIConnectionStatus.valueOf(in.readString()) : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readInt() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null
            );
            }

            @Override
            public AutoValue_WIFIStatus[] newArray(int size) {
                return new AutoValue_WIFIStatus[size];
            }
        };
        AutoValue_WIFIStatus(
        WIFIConnectionStatus status,
        String ssid,
        Integer rssi,
        String macAddress,
        String ipAddress) {
            super(status, ssid, rssi, macAddress, ipAddress);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        // Writing name() rather than the ordinal ties the parcel to constant names. Reordering the
        // WIFIConnectionStatus constants leaves reading unaffected, but renaming one breaks it.
        if (status() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(status().name());
        }
        if (ssid() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(ssid());
        }
        // rssi is an int after its flag, and the reader's in.readInt() == 0 check must come before
        // it reads the value.
        if (rssi() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(rssi());
        }
        if (macAddress() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(macAddress());
        }
        if (ipAddress() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(ipAddress());
        }
        }

        @Override
        public int describeContents() {
        return 0;
        }
        }
