/*
 * Makes a push notification preference Parcelable by writing its two nullable fields in a fixed
 * order, each preceded by an int marker, and rebuilding them through CREATOR in the same order. A
 * marker of 1 means null and 0 means a value follows, so the writer and the reader must stay in
 * step.
 */
package cc.branerex.robartsdk2.datatypes.pushnotification;

import android.os.Parcel;
import android.os.Parcelable;

import cc.branerex.robartsdk2.datatypes.EventType;

final class AutoValue_PushNotificationPreference extends $AutoValue_PushNotificationPreference {

    AutoValue_PushNotificationPreference(
            EventType eventType,
            Boolean preference) {
        super(eventType, preference);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (eventType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // The event type is stored by its enum name, so reading back calls EventType.valueOf
            // and fails for a name with no matching constant.
            dest.writeString(eventType().name());
        }
        if (preference() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // The Boolean becomes an int; for example, a false preference is written as the ints 0
            // (present) then 0 (false).
            dest.writeInt(preference() ? 1 : 0);
        }
    }

    public static final Parcelable.Creator<AutoValue_PushNotificationPreference> CREATOR
            = new Parcelable.Creator<AutoValue_PushNotificationPreference>() {
        @Override
        public AutoValue_PushNotificationPreference createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, which matches the write order: marker, name,
            // marker, value.
            return new AutoValue_PushNotificationPreference(
                    in.readInt() == 0 ? EventType.valueOf(in.readString()) : null,
                    in.readInt() == 0 ? in.readInt() == 1 : null
            );
        }

        @Override
        public AutoValue_PushNotificationPreference[] newArray(int size) {
            return new AutoValue_PushNotificationPreference[size];
        }
    };

}
