package cc.branerex.robartsdk2.retrofit.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Passes a UI command log entry through an Android Parcel in the order id, cmd, rtc, params,
 * source. id and source are nullable Integers, and cmd and params are nullable strings. Each of
 * these four is written as a marker of 1 for null, or as 0 followed by the value. rtc sits between
 * cmd and params as a nested Parcelable with no marker. createFromParcel reads in the same order,
 * so both sides must change together.
 */
final class AutoValue_UiCommandLogEntryResponse extends $AutoValue_UiCommandLogEntryResponse {

  public static final Parcelable.Creator<AutoValue_UiCommandLogEntryResponse> CREATOR = new Parcelable.Creator<AutoValue_UiCommandLogEntryResponse>() {
    @Override
    public AutoValue_UiCommandLogEntryResponse createFromParcel(Parcel in) {
        // The RtcResponse class loader lets readParcelable find the concrete class of the nested
        // rtc value.
        return new AutoValue_UiCommandLogEntryResponse(
            in.readInt() == 0 ? in.readInt() : null, 
            in.readInt() == 0 ? in.readString() : null, 
            in.readParcelable(RtcResponse.class.getClassLoader()), 
            in.readInt() == 0 ? in.readString() : null, 
            in.readInt() == 0 ? in.readInt() : null);
    }

    @Override
    public AutoValue_UiCommandLogEntryResponse[] newArray(int size) {
        return new AutoValue_UiCommandLogEntryResponse[size];
    }
  };

  AutoValue_UiCommandLogEntryResponse(
      Integer id,
      String cmd,
      RtcResponse rtc,
      String params,
      Integer source) {
    super(id, cmd, rtc, params, source);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Example: id 7 with a null cmd writes 0, 7, 1 before the rtc value.
    if (id() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeInt(id());
    }
    if (cmd() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(cmd());
    }
    // No marker is needed here, because writeParcelable records a null rtc itself.
    dest.writeParcelable(rtc(), flags);
    if (params() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(params());
    }
    if (source() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeInt(source());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
