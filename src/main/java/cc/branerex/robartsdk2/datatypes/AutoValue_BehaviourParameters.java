/*
 * Moves a BehaviourParameters value through an Android Parcel. writeToParcel stores the optional
 * raw response behind a presence marker, then the nested clean-map parameters. CREATOR reads them
 * back in that same order to rebuild the value through the superclass constructor.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_BehaviourParameters extends $AutoValue_BehaviourParameters {
    public static final Parcelable.Creator<AutoValue_BehaviourParameters> CREATOR
            = new Parcelable.Creator<AutoValue_BehaviourParameters>() {
        @Override
        public AutoValue_BehaviourParameters createFromParcel(Parcel in) {
            // Fields are read in exactly the order writeToParcel wrote them: a marker of 0 means a
            // string follows, and any other marker yields null.
            return new AutoValue_BehaviourParameters(
                    in.readInt() == 0 ? in.readString() : null,
                    (CleanMapParameters) in.readParcelable(CleanMapParameters.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_BehaviourParameters[] newArray(int size) {
            return new AutoValue_BehaviourParameters[size];
        }
    };

    AutoValue_BehaviourParameters(
            String rawResponse,
            CleanMapParameters cleanMapParameters) {
        super(rawResponse, cleanMapParameters);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (rawResponse() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(rawResponse());
        }
        // The nested parameters have no marker of their own because writeParcelable records a null
        // value itself.
        dest.writeParcelable(cleanMapParameters(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
