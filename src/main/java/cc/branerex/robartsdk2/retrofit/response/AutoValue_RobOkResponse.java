/*
 * Passes an OK response through an Android Parcel as one nullable message string. writeToParcel
 * writes a marker of 1 when the message is null, or 0 and then the string. createFromParcel reads
 * the marker first and reads a string only when the marker is 0.
 */
package cc.branerex.robartsdk2.retrofit.response;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RobOkResponse extends $AutoValue_RobOkResponse {

  public static final Parcelable.Creator<AutoValue_RobOkResponse> CREATOR = new Parcelable.Creator<AutoValue_RobOkResponse>() {
    @Override
    public AutoValue_RobOkResponse createFromParcel(Parcel in) {
        return new AutoValue_RobOkResponse(
            in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_RobOkResponse[] newArray(int size) {
        return new AutoValue_RobOkResponse[size];
    }
  };

  AutoValue_RobOkResponse(
      String message) {
    super(message);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Example: message "done" writes 0, "done"; a null message writes only 1.
    if (message() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(message());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
