/*
 * Passes a recovery-info response through an Android Parcel as two nullable strings, statusCode
 * then validationPattern. Before each value an int marker goes in: 1 means null and nothing
 * follows, 0 means a string follows. createFromParcel reads markers and strings in the same order
 * that writeToParcel writes them, so a change to either side needs the same change to the other.
 */
package cc.branerex.robartsdk2.retrofit.response;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RecoveryInfoResponse extends $AutoValue_RecoveryInfoResponse {

  public static final Parcelable.Creator<AutoValue_RecoveryInfoResponse> CREATOR = new Parcelable.Creator<AutoValue_RecoveryInfoResponse>() {
    @Override
    public AutoValue_RecoveryInfoResponse createFromParcel(Parcel in) {
        // Java evaluates arguments left to right, so the first marker and string pair fills
        // statusCode and the second fills validationPattern.
        return new AutoValue_RecoveryInfoResponse(
            in.readInt() == 0 ? in.readString() : null, 
            in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_RecoveryInfoResponse[] newArray(int size) {
        return new AutoValue_RecoveryInfoResponse[size];
    }
  };

  AutoValue_RecoveryInfoResponse(
      String statusCode,
      String validationPattern) {
    super(statusCode, validationPattern);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Example: statusCode "x" with a null validationPattern writes 0, "x", 1.
    if (statusCode() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(statusCode());
    }
    if (validationPattern() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(validationPattern());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
