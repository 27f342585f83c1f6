/*
 * Makes the robot host configuration parcelable by nesting its IpConfiguration as a Parcelable.
 * writeToParcel and CREATOR must handle that one field the same way, or the round trip fails.
 */
package cc.branerex.robartsdk2.configuration;

import android.os.Parcel;

final class AutoValue_RobotHostConfiguration extends $AutoValue_RobotHostConfiguration {

    AutoValue_RobotHostConfiguration(final IpConfiguration ipConfiguration) {
        super(ipConfiguration);
    }

    public static final Creator<AutoValue_RobotHostConfiguration> CREATOR = new Creator<AutoValue_RobotHostConfiguration>() {
        @Override
        public AutoValue_RobotHostConfiguration createFromParcel(Parcel in) {
            // The IpConfiguration class loader lets the Parcel find the CREATOR of whichever
            // concrete Parcelable class was written. A field that was written as null comes back
            // as null.
            return new AutoValue_RobotHostConfiguration((IpConfiguration) in.readParcelable(IpConfiguration.class.getClassLoader()));
        }

        @Override
        public AutoValue_RobotHostConfiguration[] newArray(int size) {
            return new AutoValue_RobotHostConfiguration[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.ipConfiguration(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
