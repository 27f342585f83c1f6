/*
 * Parcels one history item for an area: its area id as a plain int, followed by the list of
 * CleaningHistoryEntry values. CREATOR reads them in that order.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;

import java.util.List;

final class AutoValue_AreaHistoryItem extends $AutoValue_AreaHistoryItem {

    AutoValue_AreaHistoryItem(final Integer areaId, final List<CleaningHistoryEntry> cleaningHistoryEntries) {
        super(areaId, cleaningHistoryEntries);
    }

    public static final Creator<AutoValue_AreaHistoryItem> CREATOR = new Creator<AutoValue_AreaHistoryItem>() {
        @Override
        public AutoValue_AreaHistoryItem createFromParcel(Parcel in) {
            return new AutoValue_AreaHistoryItem(
                    in.readInt(),
                    in.readArrayList(CleaningHistoryEntry.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_AreaHistoryItem[] newArray(int size) {
            return new AutoValue_AreaHistoryItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.areaId());
        // writeList records each element together with its type, which readArrayList resolves
        // through the CleaningHistoryEntry class loader on the reading side.
        dest.writeList(this.cleaningHistoryEntries());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
