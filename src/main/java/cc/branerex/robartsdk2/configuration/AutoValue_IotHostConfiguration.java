/*
 * Makes the host configuration value parcelable so it can cross Android process or component
 * boundaries. Its single string travels as one Parcel string, and CREATOR rebuilds an equal
 * instance by reading that string back.
 */
package cc.branerex.robartsdk2.configuration;

import android.os.Parcel;

final class AutoValue_IotHostConfiguration extends $AutoValue_IotHostConfiguration {

    AutoValue_IotHostConfiguration(final String iotHostConfiguration) {
        super(iotHostConfiguration);
    }

    public static final Creator<AutoValue_IotHostConfiguration> CREATOR = new Creator<AutoValue_IotHostConfiguration>() {
        @Override
        public AutoValue_IotHostConfiguration createFromParcel(Parcel in) {
            // Reads the one string that writeToParcel wrote. No presence marker is used here,
            // because writeString carries a null value by itself.
            return new AutoValue_IotHostConfiguration(in.readString());
        }

        @Override
        public AutoValue_IotHostConfiguration[] newArray(int size) {
            return new AutoValue_IotHostConfiguration[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.iotHostConfiguration());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
