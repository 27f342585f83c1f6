/*
 * Passes a user login and a token through Android Parcels by writing both strings in order and
 * reading them back in that order in CREATOR. No presence flags are written for either value.
 */
package cc.branerex.robartsdk2.retrofit.request;

import android.os.Parcel;
import android.os.Parcelable;

// @formatter:off
@SuppressWarnings("all")
final class AutoValue_IotLongTermSessionKeyRequest extends $AutoValue_IotLongTermSessionKeyRequest {

  public static final Parcelable.Creator<AutoValue_IotLongTermSessionKeyRequest> CREATOR
      = new Parcelable.Creator<AutoValue_IotLongTermSessionKeyRequest>() {
    @Override
    public AutoValue_IotLongTermSessionKeyRequest createFromParcel(Parcel in) {
      return new AutoValue_IotLongTermSessionKeyRequest(
          in.readString(),
          in.readString()
      );
    }

    @Override
    public AutoValue_IotLongTermSessionKeyRequest[] newArray(int size) {
      return new AutoValue_IotLongTermSessionKeyRequest[size];
    }
  };

  AutoValue_IotLongTermSessionKeyRequest(
      String userLogin,
      String stskToken) {
    super(userLogin, stskToken);
  }

  /**
   * The write order must match the reads in createFromParcel, with userLogin first and stskToken
   * second, or the two values would swap.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(userLogin());
    dest.writeString(stskToken());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
