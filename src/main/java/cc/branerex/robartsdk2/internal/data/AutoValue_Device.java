/*
 * Lets a device record with four optional strings (name, model, id, firmware) be written to and
 * rebuilt from an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order. Each string is preceded by an int flag, so a null survives the round
 * trip without a string being read.
 */
package cc.branerex.robartsdk2.internal.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Device extends $AutoValue_Device {

    public static final Parcelable.Creator<AutoValue_Device> CREATOR = new Parcelable.Creator<AutoValue_Device>() {
        @Override
        public AutoValue_Device createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so each flag/string pair is consumed in
            // writing order; a device with a null model reads 0, name, 1, 0, id, 0, firmware.
            return new AutoValue_Device((in.readInt() == 0) ? in.readString() : null, (in.readInt() == 0) ? in.readString() : null, (in.readInt() == 0) ? in.readString() : null, (in.readInt() == 0) ? in.readString() : null);
        }

        @Override
        public AutoValue_Device[] newArray(int size) {
            return new AutoValue_Device[size];
        }
    };

    AutoValue_Device(String name, String model, String id, String firmware) {
        super(name, model, id, firmware);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flag 1 means null and no string follows. The reader only tests for 0, so any other flag
        // value also yields null.
        if (name() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(name());
        }

        if (model() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(model());
        }

        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }

        if (firmware() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(firmware());
        }
    }

    @Override
    public int describeContents() {
        // Nothing here is a file descriptor, so no content flags are reported.
        return 0;
    }

}
