/*
 * Transfers a list of command results through an Android Parcel using writeList and readArrayList.
 * CommandResult's class loader is supplied so each element can be rebuilt as its own parcelable
 * type.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_CommandResults extends $AutoValue_CommandResults {
    public static final Parcelable.Creator<AutoValue_CommandResults> CREATOR
            = new Parcelable.Creator<AutoValue_CommandResults>() {
        @Override
        public AutoValue_CommandResults createFromParcel(Parcel in) {
            return new AutoValue_CommandResults(
                    in.readArrayList(CommandResult.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_CommandResults[] newArray(int size) {
            return new AutoValue_CommandResults[size];
        }
    };

    AutoValue_CommandResults(
            List<CommandResult> commandResults) {
        super(commandResults);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores the size and then each element, and a null list is recorded differently
        // from an empty one.
        dest.writeList(commandResults());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
