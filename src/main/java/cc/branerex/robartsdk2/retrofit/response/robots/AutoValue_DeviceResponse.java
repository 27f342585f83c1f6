/*
 * Describes a device with four nullable strings (name, model, id and firmware) and moves it
 * through an Android Parcel. The parcel carries no field names, so writeToParcel and CREATOR must
 * visit the fields in the same order.
 */
package cc.branerex.robartsdk2.retrofit.response.robots;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DeviceResponse extends $AutoValue_DeviceResponse {

 AutoValue_DeviceResponse(
     String name,
     String model,
     String id,
     String firmware) {
    super(name, model, id, firmware);
  }

  public static final Parcelable.Creator<AutoValue_DeviceResponse> CREATOR
      = new Parcelable.Creator<AutoValue_DeviceResponse>() {
    @Override
    public AutoValue_DeviceResponse createFromParcel(Parcel in) {
      // Each argument reads a flag and then reads a string only when the flag is 0. Java evaluates
      // arguments left to right, so the reads follow the write order.
      return new AutoValue_DeviceResponse(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null
          );
    }

    @Override
    public AutoValue_DeviceResponse[] newArray(int size) {
      return new AutoValue_DeviceResponse[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Each field is written as 1 with nothing after it for null, or as 0 followed by the string. A
    // device with only a name therefore becomes 0, name, 1, 1, 1.
    if (name() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(name());
    }
    if (model() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(model());
    }
    if (id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(id());
    }
    if (firmware() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(firmware());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
