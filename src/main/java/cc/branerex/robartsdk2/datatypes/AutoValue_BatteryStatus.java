/*
 * Parcels a battery reading of level, voltage and charging state. Each value is optional and
 * preceded by an int flag: 0 when the value follows and 1 when it is null. CREATOR reads them back
 * in the same order.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;

final class AutoValue_BatteryStatus extends $AutoValue_BatteryStatus {

    AutoValue_BatteryStatus(final Integer level, final Float voltage, final BatteryStatus.ChargingState chargingState) {
        super(level, voltage, chargingState);
    }

    public static final Creator<AutoValue_BatteryStatus> CREATOR = new Creator<AutoValue_BatteryStatus>() {
        @Override
        public AutoValue_BatteryStatus createFromParcel(Parcel in) {
            return new AutoValue_BatteryStatus(
                    in.readInt()==0?in.readInt():null,
                    in.readInt()==0?in.readFloat():null,
                    in.readInt()==0?BatteryStatus.ChargingState.valueOf(in.readString()):null
            );
        }

        @Override
        public AutoValue_BatteryStatus[] newArray(int size) {
            return new AutoValue_BatteryStatus[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if(this.level() == null){
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.level());
        }
        if(this.voltage() == null){
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // Voltage uses writeFloat, so the reader must use readFloat at the matching position.
            // An int read there would misinterpret the bytes.
            dest.writeFloat(this.voltage());
        }
        if(this.chargingState() == null){
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // ChargingState is nested in BatteryStatus and written by its constant name. valueOf
            // throws IllegalArgumentException if no constant has that name.
            dest.writeString(this.chargingState().name());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
