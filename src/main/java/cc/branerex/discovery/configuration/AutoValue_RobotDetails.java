package cc.branerex.discovery.configuration;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of the robot details; the five strings are written and read in one fixed order.
 */
final class AutoValue_RobotDetails extends $AutoValue_RobotDetails {
    public static final Parcelable.Creator<AutoValue_RobotDetails> CREATOR = new Parcelable.Creator<AutoValue_RobotDetails>() {
        public final AutoValue_RobotDetails createFromParcel(Parcel parcel) {
            return new AutoValue_RobotDetails(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        public final AutoValue_RobotDetails[] newArray(int size) {
            return new AutoValue_RobotDetails[size];
        }
    };

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeString(this.nickname);
        parcel.writeString(this.firmware);
        parcel.writeString(this.model);
        parcel.writeString(this.protocol);
    }

    AutoValue_RobotDetails(String name, String nickname, String firmware, String model, String protocol) {
        super(name, nickname, firmware, model, protocol);
    }
}
