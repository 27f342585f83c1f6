/*
 * Parcels a single area id as a bare int with no presence marker, so a node read back always has a
 * non-null id.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Node extends $AutoValue_Node {

    public static final Parcelable.Creator<AutoValue_Node> CREATOR = new Parcelable.Creator<AutoValue_Node>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_Node createFromParcel(Parcel in) {
            // The one int written by writeToParcel is the only thing read, with no marker to
            // consume first.
            return new AutoValue_Node(
                    in.readInt()
            );
        }

        @Override
        public AutoValue_Node[] newArray(int size) {
            return new AutoValue_Node[size];
        }
    };

    AutoValue_Node(
            Integer areaId) {
        super(areaId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(areaId());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
