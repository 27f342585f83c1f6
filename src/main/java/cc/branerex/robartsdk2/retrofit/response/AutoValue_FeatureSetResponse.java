/*
 * Makes a response holding one nullable Integer feature-set value Parcelable: it writes a presence
 * flag and the value, and the CREATOR builds a new instance from them.
 */
package cc.branerex.robartsdk2.retrofit.response;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_FeatureSetResponse extends $AutoValue_FeatureSetResponse {

    AutoValue_FeatureSetResponse(
            Integer featureSet) {
        super(featureSet);
    }



    public static final Parcelable.Creator<AutoValue_FeatureSetResponse> CREATOR = new Parcelable.Creator<AutoValue_FeatureSetResponse>() {
        @Override
        public AutoValue_FeatureSetResponse createFromParcel(Parcel in) {
            return new AutoValue_FeatureSetResponse(
                in.readInt() == 0 ? in.readInt() : null
            );
        }

        @Override
        public AutoValue_FeatureSetResponse[] newArray(int size) {
            return new AutoValue_FeatureSetResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
                // Null writes just 1, which the creator turns back into null. A value writes 0 and
                // then the int, so 12 becomes 0, 12.
                if (featureSet() == null) {
                    dest.writeInt(1);
                } else {
                    dest.writeInt(0);
                    dest.writeInt(featureSet());
                }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
