/*
 * Holds one nullable robot name and passes it through an Android Parcel as a presence flag
 * followed by the string when present.
 */
package cc.branerex.robartsdk2.retrofit.response.robots;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RobotNameResponse extends $AutoValue_RobotNameResponse {

 AutoValue_RobotNameResponse(
     String name) {
    super(name);
  }

  public static final Parcelable.Creator<AutoValue_RobotNameResponse> CREATOR
      = new Parcelable.Creator<AutoValue_RobotNameResponse>() {
    @Override
    public AutoValue_RobotNameResponse createFromParcel(Parcel in) {
      return new AutoValue_RobotNameResponse(
          in.readInt() == 0 ? in.readString() : null
          );
    }

    @Override
    public AutoValue_RobotNameResponse[] newArray(int size) {
      return new AutoValue_RobotNameResponse[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A name is written as flag 0 followed by the string, and null as only flag 1.
    // createFromParcel reads the flag first and returns null without reading further.
    if (name() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(name());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
