/*
 * Makes a list of notification responses Parcelable so it can pass through an Android Parcel:
 * writeToParcel stores the list, and the CREATOR builds a new instance from it.
 */
package cc.branerex.robartsdk2.retrofit.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_AllNotificationsResponse extends $AutoValue_AllNotificationsResponse {

    AutoValue_AllNotificationsResponse(
            List<NotificationResponse> notifications) {
        super(notifications);
    }

    public static final Parcelable.Creator<AutoValue_AllNotificationsResponse> CREATOR = new Parcelable.Creator<AutoValue_AllNotificationsResponse>() {
        @SuppressWarnings("unchecked")
        @Override
        public AutoValue_AllNotificationsResponse createFromParcel(Parcel in) {
            // The list is read back with NotificationResponse's class loader so its elements can
            // be recreated. The cast is unchecked because the parcel yields a raw ArrayList.
            return new AutoValue_AllNotificationsResponse(
                 (List<NotificationResponse>) in.readArrayList(NotificationResponse.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_AllNotificationsResponse[] newArray(int size) {
            return new AutoValue_AllNotificationsResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(notifications());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
