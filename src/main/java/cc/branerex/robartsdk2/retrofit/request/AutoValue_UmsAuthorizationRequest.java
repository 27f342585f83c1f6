/*
 * Sends the four authorization fields through an Android Parcel and rebuilds them on the other
 * side. Username is written as a plain string. Password, customization and languageCode each get
 * an int marker first: 0 followed by the string when present, or 1 alone when null.
 * createFromParcel reads the same sequence, so the markers and their order must match on both
 * sides.
 */
package cc.branerex.robartsdk2.retrofit.request;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_UmsAuthorizationRequest extends $AutoValue_UmsAuthorizationRequest {

    AutoValue_UmsAuthorizationRequest(
            String username,
            String password,
            String customization,
            String languageCode) {
        super(username, password, customization, languageCode);
    }

    public static final Parcelable.Creator<AutoValue_UmsAuthorizationRequest> CREATOR
            = new Parcelable.Creator<AutoValue_UmsAuthorizationRequest>() {
        @Override
        public AutoValue_UmsAuthorizationRequest createFromParcel(Parcel in) {
            return new AutoValue_UmsAuthorizationRequest(
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public AutoValue_UmsAuthorizationRequest[] newArray(int size) {
            return new AutoValue_UmsAuthorizationRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(username());
        // Example: with password null, customization "x" and languageCode null, the parcel
        // receives username, 1, 0, "x", 1.
        if (password() == null){
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(password());
        }
        if (customization() == null){
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(customization());
        }
        if (languageCode() == null){
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(languageCode());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
