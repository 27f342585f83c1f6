/*
 * Parcels three nullable fields, two enums and a server string, each as a presence int followed by
 * the value. The CREATOR reads them back in the exact order writeToParcel writes them, so
 * reordering either side alone misaligns every later field.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_IotStatus extends $AutoValue_IotStatus {

    public static final Parcelable.Creator<AutoValue_IotStatus> CREATOR = new Parcelable.Creator<AutoValue_IotStatus>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_IotStatus createFromParcel(Parcel in) {
            // Each argument reads its marker first, and 0 means a value follows. Enums come back
            // through valueOf, which throws IllegalArgumentException if the stored name no longer
            // matches a constant.
            return new AutoValue_IotStatus(
                    in.readInt() == 0 ? IoTState.valueOf(in.readString()) : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? ConfirmationState.valueOf(in.readString()) : null
            );
        }

        @Override
        public AutoValue_IotStatus[] newArray(int size) {
            return new AutoValue_IotStatus[size];
        }
    };

    AutoValue_IotStatus(
            IoTState iotState,
            String iotServer,
            ConfirmationState confirmationState) {
        super(iotState, iotServer, confirmationState);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (iotState() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // Stores the enum by its constant name rather than its ordinal, so adding constants
            // keeps old parcels readable but renaming one does not.
            dest.writeString(iotState().name());
        }
        if (iotServer() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(iotServer());
        }
        if (confirmationState() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(confirmationState().name());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
