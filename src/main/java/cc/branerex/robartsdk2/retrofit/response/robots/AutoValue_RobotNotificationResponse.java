/*
 * Represents a robot notification made of id, type text, type id, timestamp, current status, map
 * id and area id, and writes it to an Android Parcel in that order. Six fields use a presence flag
 * before their value, while the timestamp is stored as a nested parcelable, so write and read must
 * list the fields identically.
 */
package cc.branerex.robartsdk2.retrofit.response.robots;

import android.os.Parcel;
import android.os.Parcelable;

import cc.branerex.robartsdk2.retrofit.response.DateTimeResponse;

final class AutoValue_RobotNotificationResponse extends $AutoValue_RobotNotificationResponse {

 AutoValue_RobotNotificationResponse(
     Integer id,
     String type,
     Integer typeId,
     DateTimeResponse timestamp,
     String currentStatus,
     Integer mapId,
     Integer areaId) {
    super(id, type, typeId, timestamp, currentStatus, mapId, areaId);
  }

  public static final Parcelable.Creator<AutoValue_RobotNotificationResponse> CREATOR
      = new Parcelable.Creator<AutoValue_RobotNotificationResponse>() {
    @Override
    public AutoValue_RobotNotificationResponse createFromParcel(Parcel in) {
      // Arguments are evaluated left to right, so each read matches the write order. The fourth
      // argument reads the timestamp without a flag, because writeParcelable records its own class
      // name and null marker.
      return new AutoValue_RobotNotificationResponse(
          in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
          (DateTimeResponse) in.readParcelable(DateTimeResponse.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
          in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null
          );
    }

    @Override
    public AutoValue_RobotNotificationResponse[] newArray(int size) {
      return new AutoValue_RobotNotificationResponse[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(id());
    }
    if (type() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(type());
    }
    if (typeId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(typeId());
    }
    // The timestamp is written with no flag, between typeId and currentStatus. Moving this call
    // would shift every later read in createFromParcel.
    dest.writeParcelable(timestamp(), flags);
    if (currentStatus() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(currentStatus());
    }
    if (mapId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(mapId());
    }
    if (areaId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(areaId());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
