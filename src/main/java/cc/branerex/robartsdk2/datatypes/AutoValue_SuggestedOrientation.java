/*
 * Flattens a vertex point and an optional heading into an Android Parcel and rebuilds them through
 * CREATOR. writeToParcel and createFromParcel must stay in step field by field, because the Parcel
 * has no field tags and each read simply consumes the next value.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SuggestedOrientation extends $AutoValue_SuggestedOrientation {
        public static final Parcelable.Creator<AutoValue_SuggestedOrientation> CREATOR = new Parcelable.Creator<AutoValue_SuggestedOrientation>(){
            @Override
            public AutoValue_SuggestedOrientation createFromParcel(Parcel in) {
                // Java evaluates constructor arguments left to right, so this argument list is the
                // read order and must match the write order in writeToParcel.
                return new AutoValue_SuggestedOrientation(
                        in.readParcelable(Point2D.class.getClassLoader()),
                in.readInt() == 0 ? in.readFloat() : null
            );
            }

            @Override
            public AutoValue_SuggestedOrientation[] newArray(int size) {
                return new AutoValue_SuggestedOrientation[size];
            }
        };
        AutoValue_SuggestedOrientation(
        Point2D vertex,
        Float heading) {
            super(vertex, heading);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(vertex(), flags);
        // A leading int marks presence: 0 means a float follows and 1 means null with nothing
        // after it. The reader's in.readInt() == 0 test mirrors this.
        if(heading() == null) {
            dest.writeInt(1);
         } else {
            dest.writeInt(0);
            dest.writeFloat(heading());
        }
        }

        @Override
        public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
        }
        }
