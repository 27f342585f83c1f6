/*
 * Parcels a robot status snapshot of seven fields: raw response, mode, battery status, cleaning
 * parameter set, current time, startup time and recovery info. writeToParcel writes them in that
 * order, and createFromParcel reads them back in the same order into the constructor. Optional
 * strings, enums and Calendars each sit behind an int flag, 0 for present and 1 for null, while
 * the two nested Parcelables are written with writeParcelable instead.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

final class AutoValue_RobotStatus extends $AutoValue_RobotStatus {
    public static final Parcelable.Creator<AutoValue_RobotStatus> CREATOR = new Parcelable.Creator<AutoValue_RobotStatus>() {
        @Override
        public AutoValue_RobotStatus createFromParcel(Parcel in) {
            return new AutoValue_RobotStatus(in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? RobotStatus.Mode.valueOf(in.readString()) :
                    null, in.readParcelable(BatteryStatus.class.getClassLoader()),
                    in.readInt() == 0 ? CleaningParameterSet.valueOf(in.readString()) :
                            null, in.readInt() == 0 ? (Calendar) in.readSerializable() : null,
                    in.readInt() == 0 ? (Calendar) in.readSerializable() : null,
                    in.readParcelable(RecoveryInfo.class.getClassLoader()));
        }

        @Override
        public AutoValue_RobotStatus[] newArray(int size) {
            return new AutoValue_RobotStatus[size];
        }
    };

    AutoValue_RobotStatus(final String rawResponse, final RobotStatus.Mode mode,
                          final BatteryStatus batteryStatus, final CleaningParameterSet
                                  cleaningParameterSet, final Calendar time, final Calendar
                                  startupTime, final RecoveryInfo recoveryInfo) {
        super(rawResponse, mode, batteryStatus, cleaningParameterSet, time, startupTime, recoveryInfo);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (rawResponse() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(rawResponse());
        }
        if (mode() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(mode().name());
        }
        // BatteryStatus is written with writeParcelable, matching the readParcelable call that
        // uses BatteryStatus's class loader.
        dest.writeParcelable(batteryStatus(), flags);
        if (cleaningParameterSet() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(cleaningParameterSet().name());
        }
        if (time() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(time());
        }
        if (startupTime() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(startupTime());
        }
        dest.writeParcelable(recoveryInfo(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
