/*
 * Passes a Wi-Fi status response through an Android Parcel in the order status, ssid, rssi,
 * macAddress, ipAddress. rssi is a nullable Integer and the other four are nullable strings. Each
 * value is preceded by an int marker: 1 means null and nothing follows, 0 means the value follows.
 * createFromParcel reads the five pairs in the same order, so the two methods must change
 * together.
 */
package cc.branerex.robartsdk2.retrofit.response;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_WIFIStatusResponse extends $AutoValue_WIFIStatusResponse {

  public static final Parcelable.Creator<AutoValue_WIFIStatusResponse> CREATOR = new Parcelable.Creator<AutoValue_WIFIStatusResponse>() {
    @Override
    public AutoValue_WIFIStatusResponse createFromParcel(Parcel in) {
        // The third pair is read with readInt because rssi is the only Integer field. Swapping its
        // position would read a string length as a number.
        return new AutoValue_WIFIStatusResponse(
            in.readInt() == 0 ? in.readString() : null, 
            in.readInt() == 0 ? in.readString() : null, 
            in.readInt() == 0 ? in.readInt() : null, 
            in.readInt() == 0 ? in.readString() : null, 
            in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_WIFIStatusResponse[] newArray(int size) {
        return new AutoValue_WIFIStatusResponse[size];
    }
  };

  AutoValue_WIFIStatusResponse(
      String status,
      String ssid,
      Integer rssi,
      String macAddress,
      String ipAddress) {
    super(status, ssid, rssi, macAddress, ipAddress);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (status() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(status());
    }
    if (ssid() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(ssid());
    }
    // Example: rssi -60 writes 0, -60, and a null rssi writes only 1.
    if (rssi() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeInt(rssi());
    }
    if (macAddress() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(macAddress());
    }
    // Example: a null ipAddress ends the parcel with a single 1.
    if (ipAddress() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(ipAddress());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
