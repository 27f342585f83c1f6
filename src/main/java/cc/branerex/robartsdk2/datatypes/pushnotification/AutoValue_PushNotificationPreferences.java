/*
 * Makes a robot's list of push notification preferences Parcelable by writing the list and then
 * the robot id, and CREATOR reads them back in that same order.
 */
package cc.branerex.robartsdk2.datatypes.pushnotification;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_PushNotificationPreferences extends $AutoValue_PushNotificationPreferences {

    AutoValue_PushNotificationPreferences(
            List<PushNotificationPreference> pushNotificationPreferences,
            String robotId) {
        super(pushNotificationPreferences, robotId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each element together with its type, so each PushNotificationPreference
        // is written through its own Parcelable support.
        dest.writeList(pushNotificationPreferences());
        dest.writeString(robotId());
    }

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<AutoValue_PushNotificationPreferences> CREATOR
            = new Parcelable.Creator<AutoValue_PushNotificationPreferences>() {
        @Override
        public AutoValue_PushNotificationPreferences createFromParcel(Parcel in) {
            // The PushNotificationPreference class loader is passed so that the element classes
            // can be found on read; readArrayList returns a raw list, and that unchecked
            // assignment is why the warning is suppressed.
            return new AutoValue_PushNotificationPreferences(
                    in.readArrayList(PushNotificationPreference.class.getClassLoader()),
                    in.readString()
            );
        }

        @Override
        public AutoValue_PushNotificationPreferences[] newArray(int size) {
            return new AutoValue_PushNotificationPreferences[size];
        }
    };

}
