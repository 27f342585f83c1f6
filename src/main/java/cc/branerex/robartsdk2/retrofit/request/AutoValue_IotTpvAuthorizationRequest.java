/*
 * Moves a username and a password through Android Parcels. writeToParcel writes the username
 * directly and the password behind a presence flag, and CREATOR reads them in that same order to
 * rebuild the request.
 */
package cc.branerex.robartsdk2.retrofit.request;

import android.os.Parcel;
import android.os.Parcelable;

// @formatter:off
@SuppressWarnings("all")
final class AutoValue_IotTpvAuthorizationRequest extends $AutoValue_IotTpvAuthorizationRequest {

  public static final Parcelable.Creator<AutoValue_IotTpvAuthorizationRequest> CREATOR
      = new Parcelable.Creator<AutoValue_IotTpvAuthorizationRequest>() {
    @Override
    public AutoValue_IotTpvAuthorizationRequest createFromParcel(Parcel in) {
      return new AutoValue_IotTpvAuthorizationRequest(
          in.readString(),
          (in.readInt() == 0 ? in.readString() : null)
      );
    }

    @Override
    public AutoValue_IotTpvAuthorizationRequest[] newArray(int size) {
      return new AutoValue_IotTpvAuthorizationRequest[size];
    }
  };

  AutoValue_IotTpvAuthorizationRequest(
      String username,
      String password) {
    super(username, password);
  }

  /**
   * The password flag is 0 when a string follows and 1 when the password is null. The username is
   * written unflagged, so createFromParcel reads it as a plain string.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(username());
    if (password() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(password());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
