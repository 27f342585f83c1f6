/*
 * Lets a response with no values travel through an Android Parcel: writeToParcel adds no bytes and
 * the CREATOR builds a fresh instance without reading any, so writer and reader stay in step.
 */
package cc.branerex.robartsdk2.retrofit.response;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_PureReportableResponse extends $AutoValue_PureReportableResponse {

  public static final Parcelable.Creator<AutoValue_PureReportableResponse> CREATOR = new Parcelable.Creator<AutoValue_PureReportableResponse>() {
    @Override
    public AutoValue_PureReportableResponse createFromParcel(Parcel in) {
        // Nothing is read here because nothing was written, so this instance leaves the parcel's
        // read position where it was.
        return new AutoValue_PureReportableResponse();
    }

    @Override
    public AutoValue_PureReportableResponse[] newArray(int size) {
        return new AutoValue_PureReportableResponse[size];
    }
  };

  AutoValue_PureReportableResponse() {
    super();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
