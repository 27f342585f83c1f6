/*
 * Carries one nullable Integer setting through an Android Parcel. writeToParcel and CREATOR share
 * a two-step encoding: an int flag, then the value only when that flag is 0.
 */
package cc.branerex.robartsdk2.retrofit.response.parameters;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CleanMapParametersResponse extends $AutoValue_CleanMapParametersResponse {

 AutoValue_CleanMapParametersResponse(
     Integer enableAutoMapExtension) {
    super(enableAutoMapExtension);
  }

  public static final Parcelable.Creator<AutoValue_CleanMapParametersResponse> CREATOR
      = new Parcelable.Creator<AutoValue_CleanMapParametersResponse>() {
    @Override
    public AutoValue_CleanMapParametersResponse createFromParcel(Parcel in) {
      return new AutoValue_CleanMapParametersResponse(
          in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null
          );
    }

    @Override
    public AutoValue_CleanMapParametersResponse[] newArray(int size) {
      return new AutoValue_CleanMapParametersResponse[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Flag 1 marks null and nothing follows it. Flag 0 is followed by the unboxed int, so 5 is
    // written as 0, 5 and null as just 1. The reader must check the flag before it reads a second
    // int.
    if (enableAutoMapExtension() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(enableAutoMapExtension());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
