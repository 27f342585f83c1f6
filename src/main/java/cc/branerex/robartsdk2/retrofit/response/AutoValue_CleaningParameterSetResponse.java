/*
 * Makes a response holding one nullable Integer parameter-set value Parcelable: writeToParcel
 * writes a presence flag and the value, and the CREATOR reads them back in that order.
 */
package cc.branerex.robartsdk2.retrofit.response;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CleaningParameterSetResponse extends $AutoValue_CleaningParameterSetResponse {

    AutoValue_CleaningParameterSetResponse(
            Integer cleaningParamSet) {
        super(cleaningParamSet);
    }



    public static final Parcelable.Creator<AutoValue_CleaningParameterSetResponse> CREATOR = new Parcelable.Creator<AutoValue_CleaningParameterSetResponse>() {
        @Override
        public AutoValue_CleaningParameterSetResponse createFromParcel(Parcel in) {
            // A leading 0 means an int follows; any other flag yields a null value.
            return new AutoValue_CleaningParameterSetResponse(
                in.readInt() == 0 ? in.readInt() : null
            );
        }

        @Override
        public AutoValue_CleaningParameterSetResponse[] newArray(int size) {
            return new AutoValue_CleaningParameterSetResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
                // Null is stored as the single int 1, and a value is stored as 0 followed by the
                // value, so 3 becomes 0, 3.
                if (cleaningParamSet() == null) {
                    dest.writeInt(1);
                } else {
                    dest.writeInt(0);
                    dest.writeInt(cleaningParamSet());
                }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
