/*
 * Passes a UI command log through an Android Parcel as one list of entries. Parcel.writeList
 * writes each element along with its type, and a null list becomes null again on reading.
 */
package cc.branerex.robartsdk2.retrofit.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_UiCommandLogResponse extends $AutoValue_UiCommandLogResponse {

  public static final Parcelable.Creator<AutoValue_UiCommandLogResponse> CREATOR = new Parcelable.Creator<AutoValue_UiCommandLogResponse>() {
    @Override
    public AutoValue_UiCommandLogResponse createFromParcel(Parcel in) {
        // readArrayList is given the UiCommandLogEntryResponse class loader so it can resolve the
        // class of each Parcelable entry.
        return new AutoValue_UiCommandLogResponse(
            in.readArrayList(UiCommandLogEntryResponse.class.getClassLoader()));
    }

    @Override
    public AutoValue_UiCommandLogResponse[] newArray(int size) {
        return new AutoValue_UiCommandLogResponse[size];
    }
  };

  AutoValue_UiCommandLogResponse(
      List<UiCommandLogEntryResponse> logEntries) {
    super(logEntries);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(logEntries());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
