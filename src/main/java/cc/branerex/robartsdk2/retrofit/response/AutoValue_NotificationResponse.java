/*
 * Makes a notification response, a nullable robot id and a list of robot notification responses,
 * Parcelable. writeToParcel writes the id as a presence flag plus string and then the list. The
 * CREATOR reads the id pair first and the list second to build a new instance.
 */
package cc.branerex.robartsdk2.retrofit.response;

import android.os.Parcel;
import android.os.Parcelable;

import cc.branerex.robartsdk2.retrofit.response.robots.RobotNotificationResponse;

import java.util.List;

final class AutoValue_NotificationResponse extends $AutoValue_NotificationResponse {

    AutoValue_NotificationResponse(
            String robotId,
            List<RobotNotificationResponse> robotNotificationsResponses) {
        super(robotId, robotNotificationsResponses);
    }

    public static final Parcelable.Creator<AutoValue_NotificationResponse> CREATOR = new Parcelable.Creator<AutoValue_NotificationResponse>() {
        @SuppressWarnings("unchecked")
        @Override
        public AutoValue_NotificationResponse createFromParcel(Parcel in) {
            // The robot notifications list is rebuilt with RobotNotificationResponse's class
            // loader, under an unchecked cast to the element type.
            return new AutoValue_NotificationResponse(
                in.readInt() == 0 ? in.readString() : null,
                (List<RobotNotificationResponse>) in.readArrayList(RobotNotificationResponse.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_NotificationResponse[] newArray(int size) {
            return new AutoValue_NotificationResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
                // A null robot id writes only 1, so the list begins right after that single int.
                if (robotId() == null) {
                    dest.writeInt(1);
                } else {
                    dest.writeInt(0);
                    dest.writeString(robotId());
                }
            dest.writeList(robotNotificationsResponses());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
