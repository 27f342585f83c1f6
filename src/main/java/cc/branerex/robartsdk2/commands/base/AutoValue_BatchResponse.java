/*
 * Makes a batch response Parcelable by writing exactly one nested Parcelable, the value of data().
 * createFromParcel reads that value back with this class's class loader and passes it to the
 * parent constructor.
 */
package cc.branerex.robartsdk2.commands.base;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_BatchResponse extends $AutoValue_BatchResponse {
  AutoValue_BatchResponse(Parcelable data) {
    super(data);
  }

  public static final Parcelable.Creator<AutoValue_BatchResponse> CREATOR = new Parcelable.Creator<AutoValue_BatchResponse>() {

    @Override
    public AutoValue_BatchResponse createFromParcel(Parcel in) {
      return new AutoValue_BatchResponse(in.readParcelable(AutoValue_BatchResponse.class.getClassLoader()));
    }

    @Override
    public AutoValue_BatchResponse[] newArray(int size) {
      return new AutoValue_BatchResponse[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(data(), flags);
  }

  @Override
  public int describeContents() {
    // Always reports 0, whatever the wrapped value holds.
    return 0;
  }
}
