/*
 * Sends a list of command result entries through a Parcel as one list value. writeToParcel and
 * CREATOR both handle only that single field.
 */
package cc.branerex.robartsdk2.retrofit.response.commands;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_CommandsResultResponse extends $AutoValue_CommandsResultResponse {

    AutoValue_CommandsResultResponse(List<CommandResultResponse> commandResultList) {
        super(commandResultList);
    }

    public static final Parcelable.Creator<AutoValue_CommandsResultResponse> CREATOR = new Parcelable.Creator<AutoValue_CommandsResultResponse>() {
        @Override
        public AutoValue_CommandsResultResponse createFromParcel(Parcel in) {
            // readArrayList resolves the classes of the stored elements through the
            // CommandResultResponse class loader. A list that was written as null comes back as
            // null.
            return new AutoValue_CommandsResultResponse(
                    in.readArrayList(CommandResultResponse.class.getClassLoader()));
        }

        @Override
        public AutoValue_CommandsResultResponse[] newArray(int size) {
            return new AutoValue_CommandsResultResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // There is no separate presence flag here, because writeList itself marks a null list with
        // a length of -1 before any elements.
        dest.writeList(commandResultList());
    }
}
