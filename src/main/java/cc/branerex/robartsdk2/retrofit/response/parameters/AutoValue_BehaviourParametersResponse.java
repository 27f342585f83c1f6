/*
 * Makes a behaviour-parameters value with one nested clean-map field travel through an Android
 * Parcel. The constructor passes the field to the superclass. writeToParcel stores it with
 * writeParcelable, and CREATOR rebuilds an instance by reading it back from the same position.
 */
package cc.branerex.robartsdk2.retrofit.response.parameters;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_BehaviourParametersResponse extends $AutoValue_BehaviourParametersResponse {

 AutoValue_BehaviourParametersResponse(
     CleanMapParametersResponse cleanMap) {
    super(cleanMap);
  }

  public static final Parcelable.Creator<AutoValue_BehaviourParametersResponse> CREATOR
      = new Parcelable.Creator<AutoValue_BehaviourParametersResponse>() {
    @Override
    public AutoValue_BehaviourParametersResponse createFromParcel(Parcel in) {
      // The nested type's class loader resolves the class that writeParcelable recorded. A field
      // written as null comes back as null.
      return new AutoValue_BehaviourParametersResponse(
          (CleanMapParametersResponse) in.readParcelable(CleanMapParametersResponse.class.getClassLoader())
          );
    }

    @Override
    public AutoValue_BehaviourParametersResponse[] newArray(int size) {
      return new AutoValue_BehaviourParametersResponse[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(cleanMap(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
