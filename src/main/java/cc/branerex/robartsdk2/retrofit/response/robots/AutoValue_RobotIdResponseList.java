/*
 * Wraps a list of robot descriptions for Android Parcel transport. It writes the list with
 * writeList and reads it back with readArrayList and the robot type's class loader.
 */
package cc.branerex.robartsdk2.retrofit.response.robots;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_RobotIdResponseList extends $AutoValue_RobotIdResponseList {

 AutoValue_RobotIdResponseList(
     List<RobotIdResponse> robots) {
    super(robots);
  }

  public static final Parcelable.Creator<AutoValue_RobotIdResponseList> CREATOR
      = new Parcelable.Creator<AutoValue_RobotIdResponseList>() {
    @Override
    public AutoValue_RobotIdResponseList createFromParcel(Parcel in) {
      return new AutoValue_RobotIdResponseList(
          in.readArrayList(RobotIdResponse.class.getClassLoader())
          );
    }

    @Override
    public AutoValue_RobotIdResponseList[] newArray(int size) {
      return new AutoValue_RobotIdResponseList[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Elements are written one after another together with their types, so each element must
    // itself be something a Parcel can write.
    dest.writeList(robots());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
