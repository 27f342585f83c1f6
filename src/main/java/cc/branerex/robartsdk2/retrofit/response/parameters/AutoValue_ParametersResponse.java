/*
 * Holds one nested behaviour value and round-trips it through an Android Parcel. writeToParcel
 * stores it with writeParcelable, and CREATOR reads it back with the behaviour type's class loader
 * before passing it to the constructor.
 */
package cc.branerex.robartsdk2.retrofit.response.parameters;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ParametersResponse extends $AutoValue_ParametersResponse {

 AutoValue_ParametersResponse(
     BehaviourParametersResponse behaviour) {
    super(behaviour);
  }

  public static final Parcelable.Creator<AutoValue_ParametersResponse> CREATOR
      = new Parcelable.Creator<AutoValue_ParametersResponse>() {
    @Override
    public AutoValue_ParametersResponse createFromParcel(Parcel in) {
      return new AutoValue_ParametersResponse(
          (BehaviourParametersResponse) in.readParcelable(BehaviourParametersResponse.class.getClassLoader())
          );
    }

    @Override
    public AutoValue_ParametersResponse[] newArray(int size) {
      // newArray only allocates a typed array of the requested size, and all of its elements start
      // as null.
      return new AutoValue_ParametersResponse[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(behaviour(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
