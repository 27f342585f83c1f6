/*
 * Stores a paired robot's id, name and last-seen text as three nullable strings. It writes them to
 * an Android Parcel in that fixed order, each one preceded by a presence flag.
 */
package cc.branerex.robartsdk2.retrofit.response.robots;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_IoTPairedRobotInfoResponse extends $AutoValue_IoTPairedRobotInfoResponse {

 AutoValue_IoTPairedRobotInfoResponse(
     String robotId,
     String name,
     String lastSeen) {
    super(robotId, name, lastSeen);
  }

  public static final Parcelable.Creator<AutoValue_IoTPairedRobotInfoResponse> CREATOR
      = new Parcelable.Creator<AutoValue_IoTPairedRobotInfoResponse>() {
    @Override
    public AutoValue_IoTPairedRobotInfoResponse createFromParcel(Parcel in) {
      // Reading relies on left-to-right argument evaluation: flag then string for the id, then the
      // name, then last-seen, which mirrors writeToParcel.
      return new AutoValue_IoTPairedRobotInfoResponse(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null
          );
    }

    @Override
    public AutoValue_IoTPairedRobotInfoResponse[] newArray(int size) {
      return new AutoValue_IoTPairedRobotInfoResponse[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A null id writes only the flag 1. The reader sees 1 and moves straight on to the next flag,
    // so no placeholder string is stored.
    if (robotId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(robotId());
    }
    if (name() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(name());
    }
    if (lastSeen() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(lastSeen());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
