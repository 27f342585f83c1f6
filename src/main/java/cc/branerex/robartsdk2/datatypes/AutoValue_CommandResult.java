/*
 * Sends a command result, made of an optional id and an optional status, through an Android
 * Parcel. writeToParcel emits each behind a presence marker, with the status as its enum name, and
 * createFromParcel reads them back in that order.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CommandResult extends $AutoValue_CommandResult {
    public static final Parcelable.Creator<AutoValue_CommandResult> CREATOR
            = new Parcelable.Creator<AutoValue_CommandResult>() {
        @Override
        public AutoValue_CommandResult createFromParcel(Parcel in) {
            return new AutoValue_CommandResult(
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? CommandStatus.valueOf(in.readString()) : null
            );
        }

        @Override
        public AutoValue_CommandResult[] newArray(int size) {
            return new AutoValue_CommandResult[size];
        }
    };

    AutoValue_CommandResult(
            Integer commandId,
            CommandStatus commandStatus) {
        super(commandId, commandStatus);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (commandId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(commandId());
        }
        if (commandStatus() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // Writing name() ties the parcel to constant names rather than to declaration order.
            dest.writeString(commandStatus().name());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
