/*
 * Sends a robot unique id and a robot password through Android Parcels. Either value may be null,
 * so each is written as a flag int followed, when present, by its string. CREATOR reads the flag
 * and value pairs in the same order.
 */
package cc.branerex.robartsdk2.retrofit.request;

import android.os.Parcel;
import android.os.Parcelable;

// @formatter:off
@SuppressWarnings("all")
final class AutoValue_IotInitPairingRequest extends $AutoValue_IotInitPairingRequest {

  public static final Parcelable.Creator<AutoValue_IotInitPairingRequest> CREATOR
      = new Parcelable.Creator<AutoValue_IotInitPairingRequest>() {
    @Override
    public AutoValue_IotInitPairingRequest createFromParcel(Parcel in) {
      return new AutoValue_IotInitPairingRequest(
          (in.readInt() == 0 ? in.readString() : null),
          (in.readInt() == 0 ? in.readString() : null)
      );
    }

    @Override
    public AutoValue_IotInitPairingRequest[] newArray(int size) {
      return new AutoValue_IotInitPairingRequest[size];
    }
  };

  AutoValue_IotInitPairingRequest(
      String robotUniqueId,
      String robotPassword) {
    super(robotUniqueId, robotPassword);
  }

  /**
   * For example, the id "abc" with a null password writes 0, "abc", 1. createFromParcel then reads
   * 0 and takes "abc", and reads 1 and yields null for the password.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (robotUniqueId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(robotUniqueId());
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
