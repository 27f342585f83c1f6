/*
 * Sends a username and a robot password through Android Parcels. Both may be null, so
 * writeToParcel writes each as a flag int followed, only when present, by the string. CREATOR
 * consumes the same flag and value pairs in the same order.
 */
package cc.branerex.robartsdk2.retrofit.request;

import android.os.Parcel;
import android.os.Parcelable;

// @formatter:off
@SuppressWarnings("all")
final class AutoValue_PairingInfoRequest extends $AutoValue_PairingInfoRequest {

  public static final Parcelable.Creator<AutoValue_PairingInfoRequest> CREATOR
      = new Parcelable.Creator<AutoValue_PairingInfoRequest>() {
    @Override
    public AutoValue_PairingInfoRequest createFromParcel(Parcel in) {
      return new AutoValue_PairingInfoRequest(
          (in.readInt() == 0 ? in.readString() : null),
          (in.readInt() == 0 ? in.readString() : null)
      );
    }

    @Override
    public AutoValue_PairingInfoRequest[] newArray(int size) {
      return new AutoValue_PairingInfoRequest[size];
    }
  };

  AutoValue_PairingInfoRequest(
      String username,
      String robotPassword) {
    super(username, robotPassword);
  }

  /**
   * For example, a null username with the password "pw" writes 1, 0, "pw". createFromParcel reads
   * 1 and yields null, then reads 0 and takes "pw".
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (username() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(username());
    }
    if (robotPassword() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(robotPassword());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
