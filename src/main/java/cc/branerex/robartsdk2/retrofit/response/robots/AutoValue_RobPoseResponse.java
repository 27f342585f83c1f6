/*
 * Carries a robot pose made of map id, x1, y1, heading and timestamp, all nullable boxed numbers,
 * and writes it to an Android Parcel field by field. Both directions use a presence flag per field
 * and must keep the same order: four ints, then a long.
 */
package cc.branerex.robartsdk2.retrofit.response.robots;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RobPoseResponse extends $AutoValue_RobPoseResponse {

 AutoValue_RobPoseResponse(
     Integer mapId,
     Integer x1,
     Integer y1,
     Integer heading,
     Long timestamp) {
    super(mapId, x1, y1, heading, timestamp);
  }

  public static final Parcelable.Creator<AutoValue_RobPoseResponse> CREATOR
      = new Parcelable.Creator<AutoValue_RobPoseResponse>() {
    @Override
    public AutoValue_RobPoseResponse createFromParcel(Parcel in) {
      // Left-to-right evaluation reads each flag before its value. For flag 0 the int or long is
      // boxed again; for flag 1 the argument is null and no value is read.
      return new AutoValue_RobPoseResponse(
          in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
          in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
          in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
          in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
          in.readInt() == 0 ? Long.valueOf(in.readLong()) : null
          );
    }

    @Override
    public AutoValue_RobPoseResponse[] newArray(int size) {
      return new AutoValue_RobPoseResponse[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (mapId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(mapId());
    }
    if (x1() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(x1());
    }
    if (y1() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(y1());
    }
    if (heading() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(heading());
    }
    // The timestamp uses writeLong after its int flag, so createFromParcel must pair it with
    // readLong. A pose with mapId 2 and everything else null is written as 0, 2, 1, 1, 1, 1.
    if (timestamp() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeLong(timestamp());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
