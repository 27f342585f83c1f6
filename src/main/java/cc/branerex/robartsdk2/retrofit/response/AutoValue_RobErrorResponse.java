/*
 * Passes an error response through an Android Parcel as errorCode (an Integer), errorTag and
 * errorMessage, in that order. writeToParcel writes an int marker before each value: 1 for null
 * with no value after it, 0 followed by the value. createFromParcel reads them back in the same
 * order, so both sides must change together.
 */
package cc.branerex.robartsdk2.retrofit.response;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RobErrorResponse extends $AutoValue_RobErrorResponse {

  public static final Parcelable.Creator<AutoValue_RobErrorResponse> CREATOR = new Parcelable.Creator<AutoValue_RobErrorResponse>() {
    @Override
    public AutoValue_RobErrorResponse createFromParcel(Parcel in) {
        // The conditional has type Integer, so readInt's result is boxed and the null branch is
        // allowed; a marker of 1 gives a null errorCode.
        return new AutoValue_RobErrorResponse(
            in.readInt() == 0 ? in.readInt() : null, 
            in.readInt() == 0 ? in.readString() : null, 
            in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_RobErrorResponse[] newArray(int size) {
        return new AutoValue_RobErrorResponse[size];
    }
  };

  AutoValue_RobErrorResponse(
      Integer errorCode,
      String errorTag,
      String errorMessage) {
    super(errorCode, errorTag, errorMessage);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Example: errorCode 404 with null tag and message writes 0, 404, 1, 1.
    if (errorCode() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeInt(errorCode());
    }
    if (errorTag() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(errorTag());
    }
    if (errorMessage() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(errorMessage());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
