/*
 * Parcels a journal filter made of a unit enum and two optional dates. Each field gets a 0/1
 * presence marker. The unit is stored by constant name and restored with valueOf, while both dates
 * travel through Java serialization and are cast back on read.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

final class AutoValue_JournalFilterParams extends $AutoValue_JournalFilterParams {

    public static final Parcelable.Creator<AutoValue_JournalFilterParams> CREATOR = new Parcelable.Creator<AutoValue_JournalFilterParams>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_JournalFilterParams createFromParcel(Parcel in) {
            // The two Date reads are identical, so only their order tells since from until.
            // Swapping them in writeToParcel alone would silently swap the two values.
            return new AutoValue_JournalFilterParams(
                    in.readInt() == 0 ? JournalUnit.valueOf(in.readString()) : null,
                    in.readInt() == 0 ? (Date) in.readSerializable() : null,
                    in.readInt() == 0 ? (Date) in.readSerializable() : null
            );
        }

        @Override
        public AutoValue_JournalFilterParams[] newArray(int size) {
            return new AutoValue_JournalFilterParams[size];
        }
    };

    AutoValue_JournalFilterParams(
            JournalUnit unit,
            Date since,
            Date until) {
        super(unit, since, until);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (unit() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // Writing name() means a renamed JournalUnit constant makes older parcels fail in
            // valueOf.
            dest.writeString(unit().name());
        }
        if (since() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(since());
        }
        if (until() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(until());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
