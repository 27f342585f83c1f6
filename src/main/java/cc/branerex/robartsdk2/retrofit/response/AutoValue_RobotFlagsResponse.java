/*
 * Passes a robot-flags response through an Android Parcel as three string lists: notReady,
 * notification and error, in that order. Unlike the scalar fields of the other responses, these
 * carry no marker, because Parcel.writeList records a null list itself and readArrayList returns
 * null for it. createFromParcel reads the lists in the same order they are written.
 */
package cc.branerex.robartsdk2.retrofit.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_RobotFlagsResponse extends $AutoValue_RobotFlagsResponse {

  public static final Parcelable.Creator<AutoValue_RobotFlagsResponse> CREATOR = new Parcelable.Creator<AutoValue_RobotFlagsResponse>() {
    @Override
    public AutoValue_RobotFlagsResponse createFromParcel(Parcel in) {
        // The String class loader is what readArrayList is given to resolve the list's elements.
        return new AutoValue_RobotFlagsResponse(
            in.readArrayList(String.class.getClassLoader()), 
            in.readArrayList(String.class.getClassLoader()), 
            in.readArrayList(String.class.getClassLoader()));
    }

    @Override
    public AutoValue_RobotFlagsResponse[] newArray(int size) {
        return new AutoValue_RobotFlagsResponse[size];
    }
  };

  AutoValue_RobotFlagsResponse(
      List<String> notReady,
      List<String> notification,
      List<String> error) {
    super(notReady, notification, error);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order of these three writes must match the order of the three reads in createFromParcel.
    dest.writeList(notReady());
    dest.writeList(notification());
    dest.writeList(error());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
