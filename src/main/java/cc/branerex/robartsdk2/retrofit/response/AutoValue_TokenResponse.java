/*
 * Passes a token response through an Android Parcel as the single string responseToken. No null
 * marker is written, because Parcel.writeString records null itself and readString returns null
 * for it.
 */
package cc.branerex.robartsdk2.retrofit.response;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_TokenResponse extends $AutoValue_TokenResponse {

  public static final Parcelable.Creator<AutoValue_TokenResponse> CREATOR = new Parcelable.Creator<AutoValue_TokenResponse>() {
    @Override
    public AutoValue_TokenResponse createFromParcel(Parcel in) {
        return new AutoValue_TokenResponse(
            in.readString());
    }

    @Override
    public AutoValue_TokenResponse[] newArray(int size) {
        return new AutoValue_TokenResponse[size];
    }
  };

  AutoValue_TokenResponse(
      String responseToken) {
    super(responseToken);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(responseToken());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
