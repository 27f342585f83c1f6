/*
 * Passes a robot time-zone response through an Android Parcel as two nullable strings, zoneOffset
 * then zoneName. Each string is preceded by an int marker: 1 means null and no string follows, 0
 * means a string follows. createFromParcel reads in the same order, so both methods must change
 * together.
 */
package cc.branerex.robartsdk2.retrofit.response;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RobotTimeZoneResponse extends $AutoValue_RobotTimeZoneResponse {

  public static final Parcelable.Creator<AutoValue_RobotTimeZoneResponse> CREATOR = new Parcelable.Creator<AutoValue_RobotTimeZoneResponse>() {
    @Override
    public AutoValue_RobotTimeZoneResponse createFromParcel(Parcel in) {
        // The first marker and string pair fills zoneOffset and the second fills zoneName,
        // following the order of writeToParcel.
        return new AutoValue_RobotTimeZoneResponse(
            in.readInt() == 0 ? in.readString() : null, 
            in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_RobotTimeZoneResponse[] newArray(int size) {
        return new AutoValue_RobotTimeZoneResponse[size];
    }
  };

  AutoValue_RobotTimeZoneResponse(
      String zoneOffset,
      String zoneName) {
    super(zoneOffset, zoneName);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Example: zoneOffset "+01:00" with a null zoneName writes 0, "+01:00", 1.
    if (zoneOffset() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(zoneOffset());
    }
    if (zoneName() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(zoneName());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
