/*
 * Lets a robot description be written to and rebuilt from a Parcel. It holds six optional strings
 * (name, uniqueId, camlasUniqueId, model, firmware, raw response) followed by a list of Device
 * entries. Each string carries a 0/1 presence flag ahead of its value, and the device list is
 * written last with writeList. createFromParcel reads the six flag/string pairs and then the list
 * in that same order.
 */
package cc.branerex.robartsdk2.internal.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_RobotInfo extends $AutoValue_RobotInfo {

    public static final Parcelable.Creator<AutoValue_RobotInfo> CREATOR = new Parcelable.Creator<AutoValue_RobotInfo>() {
        @Override
        public AutoValue_RobotInfo createFromParcel(Parcel in) {
            // The six ternaries run left to right and match the write order. Passing Device's
            // class loader lets Parcel find the Device type when it rebuilds the list elements.
            return new AutoValue_RobotInfo((in.readInt() == 0) ? in.readString() : null, (in.readInt() == 0) ? in.readString() : null, (in.readInt() == 0) ? in.readString() : null, (in.readInt() == 0) ? in.readString() : null, (in.readInt() == 0) ? in.readString() : null, (in.readInt() == 0) ? in.readString() : null, in.readArrayList(Device.class.getClassLoader()));
        }

        @Override
        public AutoValue_RobotInfo[] newArray(int size) {
            return new AutoValue_RobotInfo[size];
        }
    };

    AutoValue_RobotInfo(String name, String uniqueId, String camlasUniqueId, String model, String firmware, String rawResponse, List<Device> devices) {
        super(name, uniqueId, camlasUniqueId, model, firmware, rawResponse, devices);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flag 1 stands for null and skips the string. Any flag other than 0 is read back as null.
        if (name() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(name());
        }

        if (uniqueId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(uniqueId());
        }

        if (camlasUniqueId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(camlasUniqueId());
        }

        if (model() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(model());
        }

        if (firmware() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(firmware());
        }

        if (rawResponse() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(rawResponse());
        }

        // The list goes last and has no presence flag of its own, because writeList and
        // readArrayList already encode a null list.
        dest.writeList(devices());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
