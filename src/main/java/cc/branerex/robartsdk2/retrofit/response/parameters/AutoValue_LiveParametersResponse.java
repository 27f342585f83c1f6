/*
 * Wraps one nested parameters value for Parcel transport. writeToParcel writes it as a single
 * parcelable, and CREATOR reads it back through that type's class loader to rebuild the wrapper.
 */
package cc.branerex.robartsdk2.retrofit.response.parameters;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LiveParametersResponse extends $AutoValue_LiveParametersResponse {

 AutoValue_LiveParametersResponse(
     ParametersResponse parameters) {
    super(parameters);
  }

  public static final Parcelable.Creator<AutoValue_LiveParametersResponse> CREATOR
      = new Parcelable.Creator<AutoValue_LiveParametersResponse>() {
    @Override
    public AutoValue_LiveParametersResponse createFromParcel(Parcel in) {
      return new AutoValue_LiveParametersResponse(
          (ParametersResponse) in.readParcelable(ParametersResponse.class.getClassLoader())
          );
    }

    @Override
    public AutoValue_LiveParametersResponse[] newArray(int size) {
      return new AutoValue_LiveParametersResponse[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The flags are passed on so the nested object is written under the same rules as this one. A
    // null field is recorded, and reading then gives null.
    dest.writeParcelable(parameters(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
