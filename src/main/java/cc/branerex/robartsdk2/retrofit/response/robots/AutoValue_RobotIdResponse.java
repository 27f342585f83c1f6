/*
 * Describes a robot by name, unique id, camlasUniqueId, model, firmware and a list of devices, and
 * writes it to an Android Parcel. The five nullable strings each get a presence flag and a value,
 * and the device list comes last, so write and read must keep this order.
 */
package cc.branerex.robartsdk2.retrofit.response.robots;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_RobotIdResponse extends $AutoValue_RobotIdResponse {

 AutoValue_RobotIdResponse(
     String name,
     String uniqueId,
     String camlasUniqueId,
     String model,
     String firmware,
     List<DeviceResponse> devices) {
    super(name, uniqueId, camlasUniqueId, model, firmware, devices);
  }

  public static final Parcelable.Creator<AutoValue_RobotIdResponse> CREATOR
      = new Parcelable.Creator<AutoValue_RobotIdResponse>() {
    @Override
    public AutoValue_RobotIdResponse createFromParcel(Parcel in) {
      // The five string reads follow the flag-then-value pattern. readArrayList then rebuilds the
      // device list using the device type's class loader to resolve its elements.
      return new AutoValue_RobotIdResponse(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readArrayList(DeviceResponse.class.getClassLoader())
          );
    }

    @Override
    public AutoValue_RobotIdResponse[] newArray(int size) {
      return new AutoValue_RobotIdResponse[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (name() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(name());
    }
    if (uniqueId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(uniqueId());
    }
    if (camlasUniqueId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(camlasUniqueId());
    }
    if (model() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(model());
    }
    if (firmware() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(firmware());
    }
    // writeList records the size and then each element with its type, so the list needs no
    // separate presence flag here.
    dest.writeList(devices());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
