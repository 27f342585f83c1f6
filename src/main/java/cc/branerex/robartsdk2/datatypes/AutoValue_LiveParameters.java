/*
 * Parcels a raw response string and a nested behaviour parameters object. The string gets a 0/1
 * presence marker, while the nested object relies on writeParcelable, which records its class name
 * and handles null itself. The CREATOR reads the two in the same order they are written.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LiveParameters extends $AutoValue_LiveParameters {

    public static final Parcelable.Creator<AutoValue_LiveParameters> CREATOR = new Parcelable.Creator<AutoValue_LiveParameters>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_LiveParameters createFromParcel(Parcel in) {
            // BehaviourParameters' class loader lets readParcelable resolve the class named in the
            // parcel before calling its CREATOR.
            return new AutoValue_LiveParameters(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readParcelable(BehaviourParameters.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_LiveParameters[] newArray(int size) {
            return new AutoValue_LiveParameters[size];
        }
    };

    AutoValue_LiveParameters(
            String rawResponse, 
            BehaviourParameters behaviourParameters) {
        super(rawResponse, behaviourParameters);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (rawResponse() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(rawResponse());
        }
        dest.writeParcelable(behaviourParameters(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
