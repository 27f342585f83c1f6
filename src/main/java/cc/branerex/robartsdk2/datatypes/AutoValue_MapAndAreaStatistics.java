/*
 * Parcels map and area statistics: an optional area size, three optional integer values and an
 * optional last-cleaned date. Each field is preceded by a 0/1 presence marker. Numbers are written
 * as raw float or int, and the date goes through a DateTypeAdapter instead of serialization. The
 * CREATOR reads the five fields back in the same order writeToParcel writes them.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import cc.branerex.robartsdk2.datatypes.adapter.DateTypeAdapter;

import java.util.Date;

final class AutoValue_MapAndAreaStatistics extends $AutoValue_MapAndAreaStatistics {

    /**
     * One static adapter instance is used for both reading and writing, so the date encoding
     * written by toParcel is the one fromParcel reads.
     */
    private static final DateTypeAdapter DATE_TYPE_ADAPTER = new DateTypeAdapter();

    public static final Parcelable.Creator<AutoValue_MapAndAreaStatistics> CREATOR = new Parcelable.Creator<AutoValue_MapAndAreaStatistics>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_MapAndAreaStatistics createFromParcel(Parcel in) {
            // Reads mirror the write sequence: a float, three ints, then the adapter's date. A
            // null field leaves only its marker 1, so the next read starts at the following
            // marker.
            return new AutoValue_MapAndAreaStatistics(
                    in.readInt() == 0 ? in.readFloat() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? DATE_TYPE_ADAPTER.fromParcel(in) : null
            );
        }

        @Override
        public AutoValue_MapAndAreaStatistics[] newArray(int size) {
            return new AutoValue_MapAndAreaStatistics[size];
        }
    };

    AutoValue_MapAndAreaStatistics(
            Float areaSize, 
            Integer cleaningCounter, 
            Integer estimatedCleaningTime, 
            Integer averageCleaningTime, 
            Date lastCleaned) {
        super(areaSize, cleaningCounter, estimatedCleaningTime, averageCleaningTime, lastCleaned);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (areaSize() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeFloat(areaSize());
        }
        if (cleaningCounter() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(cleaningCounter());
        }
        if (estimatedCleaningTime() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(estimatedCleaningTime());
        }
        if (averageCleaningTime() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(averageCleaningTime());
        }
        if (lastCleaned() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // The null marker is handled here, so the adapter is only called with a non-null date.
            DATE_TYPE_ADAPTER.toParcel(lastCleaned(), dest);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
