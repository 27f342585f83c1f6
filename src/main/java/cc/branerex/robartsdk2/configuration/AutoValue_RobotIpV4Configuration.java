/*
 * Parcels an IPv4 robot address as a single nullable string. An int flag comes first:
 * writeToParcel sets it to 1 for null and 0 for present, and CREATOR checks it before reading the
 * string.
 */
package cc.branerex.robartsdk2.configuration;

import android.os.Parcel;

final class AutoValue_RobotIpV4Configuration extends $AutoValue_RobotIpV4Configuration {

    AutoValue_RobotIpV4Configuration(final String ipAddress) {
        super(ipAddress);
    }

    public static final Creator<AutoValue_RobotIpV4Configuration> CREATOR = new Creator<AutoValue_RobotIpV4Configuration>() {
        @Override
        public AutoValue_RobotIpV4Configuration createFromParcel(Parcel in) {
            // A flag of 0 means the string follows. Any other value yields a null address without
            // reading further.
            return new AutoValue_RobotIpV4Configuration(
                    in.readInt()==0?in.readString():null
            );
        }

        @Override
        public AutoValue_RobotIpV4Configuration[] newArray(int size) {
            return new AutoValue_RobotIpV4Configuration[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if(this.ipAddress() == null){
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.ipAddress());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
