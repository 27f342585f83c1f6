/*
 * Holds a paired robot's id and a nullable online flag and round-trips both through an Android
 * Parcel. Each field is written as a presence flag followed by its value when present.
 */
package cc.branerex.robartsdk2.retrofit.response.robots;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_IoTPairedRobotV2InfoResponse extends $AutoValue_IoTPairedRobotV2InfoResponse {

 AutoValue_IoTPairedRobotV2InfoResponse(
     String robotId,
     Boolean online) {
    super(robotId, online);
  }

  public static final Parcelable.Creator<AutoValue_IoTPairedRobotV2InfoResponse> CREATOR
      = new Parcelable.Creator<AutoValue_IoTPairedRobotV2InfoResponse>() {
    @Override
    public AutoValue_IoTPairedRobotV2InfoResponse createFromParcel(Parcel in) {
      // The Boolean reads two ints, the presence flag and then 1 or 0. This keeps the three states
      // null, false and true apart.
      return new AutoValue_IoTPairedRobotV2InfoResponse(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? (in.readInt() == 1) : null
          );
    }

    @Override
    public AutoValue_IoTPairedRobotV2InfoResponse[] newArray(int size) {
      return new AutoValue_IoTPairedRobotV2InfoResponse[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (robotId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(robotId());
    }
    if (online() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      // true is encoded as 0, 1 and false as 0, 0, while null is just 1 from the branch above.
      dest.writeInt(online() ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
