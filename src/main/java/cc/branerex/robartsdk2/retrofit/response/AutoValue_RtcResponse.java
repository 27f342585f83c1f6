/*
 * Passes a clock reading through an Android Parcel as six nullable Integers: year, month, day,
 * hour, minute and second, in that order. Each field is written as a marker int of 1 when null, or
 * as 0 followed by the value, so the parcel holds between six ints (all null) and twelve (all
 * set). createFromParcel reads the six marker and value pairs in the same order, so reordering the
 * fields on one side puts values into the wrong fields on the other.
 */
package cc.branerex.robartsdk2.retrofit.response;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RtcResponse extends $AutoValue_RtcResponse {

  public static final Parcelable.Creator<AutoValue_RtcResponse> CREATOR = new Parcelable.Creator<AutoValue_RtcResponse>() {
    @Override
    public AutoValue_RtcResponse createFromParcel(Parcel in) {
        // Each conditional boxes the read int into an Integer, so a marker of 1 becomes null
        // rather than 0.
        return new AutoValue_RtcResponse(
            in.readInt() == 0 ? in.readInt() : null, 
            in.readInt() == 0 ? in.readInt() : null, 
            in.readInt() == 0 ? in.readInt() : null, 
            in.readInt() == 0 ? in.readInt() : null, 
            in.readInt() == 0 ? in.readInt() : null, 
            in.readInt() == 0 ? in.readInt() : null);
    }

    @Override
    public AutoValue_RtcResponse[] newArray(int size) {
        return new AutoValue_RtcResponse[size];
    }
  };

  AutoValue_RtcResponse(
      Integer year,
      Integer month,
      Integer day,
      Integer hour,
      Integer minute,
      Integer second) {
    super(year, month, day, hour, minute, second);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Example: a null year with month 3 begins the parcel with 1, 0, 3.
    if (year() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeInt(year());
    }
    if (month() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeInt(month());
    }
    if (day() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeInt(day());
    }
    if (hour() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeInt(hour());
    }
    if (minute() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeInt(minute());
    }
    if (second() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeInt(second());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
