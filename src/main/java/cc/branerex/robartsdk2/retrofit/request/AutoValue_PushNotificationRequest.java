/*
 * Lets a push-notification request carrying token, type and uri travel through an Android Parcel.
 * The constructor passes the values to the superclass. writeToParcel writes the three strings in
 * order, and CREATOR reads them back in that same order to rebuild an instance.
 */
package cc.branerex.robartsdk2.retrofit.request;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_PushNotificationRequest extends $AutoValue_PushNotificationRequest {

    AutoValue_PushNotificationRequest(
            String token,
            String type,
            String uri) {
        super(token, type, uri);
    }

    /**
     * Android finds this static field by name when unparcelling. newArray supplies typed arrays of
     * the requested size.
     */
    public static final Parcelable.Creator<AutoValue_PushNotificationRequest> CREATOR
            = new Parcelable.Creator<AutoValue_PushNotificationRequest>() {
        @Override
        public AutoValue_PushNotificationRequest createFromParcel(Parcel in) {
            return new AutoValue_PushNotificationRequest(
                    in.readString(),
                    in.readString(),
                    in.readString()
            );
        }

        @Override
        public AutoValue_PushNotificationRequest[] newArray(int size) {
            return new AutoValue_PushNotificationRequest[size];
        }
    };

    /**
     * The write order must match the read order in createFromParcel, or the values land in the
     * wrong properties.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token());
        dest.writeString(type());
        dest.writeString(uri());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
