/*
 * Passes a robot status response through an Android Parcel. Five scalar fields come first
 * (voltage, mode, cleaningParameterSet, batteryLevel and charging), each as a null marker of 1 or
 * as 0 followed by the value. Then come three nested Parcelables: time, startupTime and
 * recoveryInfo. createFromParcel reads in exactly this order, so both sides must change together.
 */
package cc.branerex.robartsdk2.retrofit.response;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_StatusResponse extends $AutoValue_StatusResponse {

  public static final Parcelable.Creator<AutoValue_StatusResponse> CREATOR = new Parcelable.Creator<AutoValue_StatusResponse>() {
    @Override
    public AutoValue_StatusResponse createFromParcel(Parcel in) {
        // readParcelable needs a class loader that can find the concrete class named in the
        // parcel, hence the loaders of DateTimeResponse and RecoveryInfoResponse.
        return new AutoValue_StatusResponse(
            in.readInt() == 0 ? in.readInt() : null, 
            in.readInt() == 0 ? in.readString() : null, 
            in.readInt() == 0 ? in.readInt() : null, 
            in.readInt() == 0 ? in.readInt() : null, 
            in.readInt() == 0 ? in.readString() : null, 
            in.readParcelable(DateTimeResponse.class.getClassLoader()), 
            in.readParcelable(DateTimeResponse.class.getClassLoader()), 
            in.readParcelable(RecoveryInfoResponse.class.getClassLoader()));
    }

    @Override
    public AutoValue_StatusResponse[] newArray(int size) {
        return new AutoValue_StatusResponse[size];
    }
  };

  AutoValue_StatusResponse(
      Integer voltage,
      String mode,
      Integer cleaningParameterSet,
      Integer batteryLevel,
      String charging,
      DateTimeResponse time,
      DateTimeResponse startupTime,
      RecoveryInfoResponse recoveryInfo) {
    super(voltage, mode, cleaningParameterSet, batteryLevel, charging, time, startupTime, recoveryInfo);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Example: voltage 12 and a null mode write 0, 12, 1 before the next field.
    if (voltage() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeInt(voltage());
    }
    if (mode() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(mode());
    }
    if (cleaningParameterSet() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeInt(cleaningParameterSet());
    }
    if (batteryLevel() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeInt(batteryLevel());
    }
    if (charging() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(charging());
    }
    // These nested values carry no marker here, because writeParcelable records a null value
    // itself. flags is passed on so the nested objects see the same write flags.
    dest.writeParcelable(time(), flags);
    dest.writeParcelable(startupTime(), flags);
    dest.writeParcelable(recoveryInfo(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
