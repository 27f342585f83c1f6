/*
 * Passes Wi-Fi scan results through an Android Parcel: first a nullable Boolean named scanning,
 * then a list of scan entries. The Boolean is written as a marker of 1 for null, or as 0 followed
 * by 1 for true or 0 for false. The list goes through writeList, which handles null itself.
 * createFromParcel reads both fields in the same order.
 */
package cc.branerex.robartsdk2.retrofit.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_WIFIScanResultsResponse extends $AutoValue_WIFIScanResultsResponse {

  public static final Parcelable.Creator<AutoValue_WIFIScanResultsResponse> CREATOR = new Parcelable.Creator<AutoValue_WIFIScanResultsResponse>() {
    @Override
    public AutoValue_WIFIScanResultsResponse createFromParcel(Parcel in) {
        // Example: true is stored as 0, 1, false as 0, 0, and null as 1; the readInt() == 1 test
        // turns the second int back into a boolean.
        return new AutoValue_WIFIScanResultsResponse(
            in.readInt() == 0 ? in.readInt() == 1 : null, 
            in.readArrayList(WifiScanResponse.class.getClassLoader()));
    }

    @Override
    public AutoValue_WIFIScanResultsResponse[] newArray(int size) {
        return new AutoValue_WIFIScanResultsResponse[size];
    }
  };

  AutoValue_WIFIScanResultsResponse(
      Boolean scanning,
      List<WifiScanResponse> scans) {
    super(scanning, scans);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (scanning() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        // A Parcel has no Boolean slot here, so the value is stored as an int, which the reader
        // compares with 1.
        dest.writeInt(scanning() ? 1 : 0);
    }
    dest.writeList(scans());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
