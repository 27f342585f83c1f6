/*
 * Carries a name and a token across Android Parcels. writeToParcel writes the name behind a
 * presence flag and then the token. CREATOR reads the same fields back in that order to rebuild
 * the object.
 */
package cc.branerex.robartsdk2.retrofit.request;

import android.os.Parcel;
import android.os.Parcelable;

// @formatter:off
@SuppressWarnings("all")
final class AutoValue_DownloadFirmwareRequest extends $AutoValue_DownloadFirmwareRequest {

  public static final Parcelable.Creator<AutoValue_DownloadFirmwareRequest> CREATOR
      = new Parcelable.Creator<AutoValue_DownloadFirmwareRequest>() {
    @Override
    public AutoValue_DownloadFirmwareRequest createFromParcel(Parcel in) {
      return new AutoValue_DownloadFirmwareRequest(
          (in.readInt() == 0 ? in.readString() : null),
          in.readString()
      );
    }

    @Override
    public AutoValue_DownloadFirmwareRequest[] newArray(int size) {
      return new AutoValue_DownloadFirmwareRequest[size];
    }
  };

  AutoValue_DownloadFirmwareRequest(
      String name,
      String token) {
    super(name, token);
  }

  /**
   * The flag is 0 when a name string follows and 1 when the name is null. The token is written
   * with no flag.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (name() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(name());
    }
    dest.writeString(token());
  }

  @Override
  public int describeContents() {
    // 0 marks that the parcel holds no special objects such as file descriptors.
    return 0;
  }

}
