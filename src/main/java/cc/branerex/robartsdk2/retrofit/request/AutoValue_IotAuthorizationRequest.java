/*
 * Moves a username and a password through Android Parcels. writeToParcel writes the username
 * directly and the password behind a presence flag, and CREATOR reads them back in that same
 * order, so the two sides must change together.
 */
package cc.branerex.robartsdk2.retrofit.request;

import android.os.Parcel;
import android.os.Parcelable;

// @formatter:off
@SuppressWarnings("all")
final class AutoValue_IotAuthorizationRequest extends $AutoValue_IotAuthorizationRequest {

  public static final Parcelable.Creator<AutoValue_IotAuthorizationRequest> CREATOR
      = new Parcelable.Creator<AutoValue_IotAuthorizationRequest>() {
    @Override
    public AutoValue_IotAuthorizationRequest createFromParcel(Parcel in) {
      return new AutoValue_IotAuthorizationRequest(
          in.readString(),
          (in.readInt() == 0 ? in.readString() : null)
      );
    }

    @Override
    public AutoValue_IotAuthorizationRequest[] newArray(int size) {
      return new AutoValue_IotAuthorizationRequest[size];
    }
  };

  AutoValue_IotAuthorizationRequest(
      String username,
      String password) {
    super(username, password);
  }

  /**
   * For the password, 0 is written before a present value and 1 alone marks null. Reading the flag
   * first lets createFromParcel return null without consuming a string.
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
