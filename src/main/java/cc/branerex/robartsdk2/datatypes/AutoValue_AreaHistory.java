/*
 * Parcels the history of one map. It writes an optional raw response string behind a 0/1 flag,
 * then the list of AreaHistoryItem values, then the map id as a plain int with no flag.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;

import java.util.List;

final class AutoValue_AreaHistory extends $AutoValue_AreaHistory {

    AutoValue_AreaHistory(final String rawResponse, final List<AreaHistoryItem> areaHistoryItems, final Integer mapId) {
        super(rawResponse, areaHistoryItems, mapId);
    }

    public static final Creator<AutoValue_AreaHistory> CREATOR = new Creator<AutoValue_AreaHistory>() {
        @Override
        public AutoValue_AreaHistory createFromParcel(Parcel in) {
            return new AutoValue_AreaHistory(
                    in.readInt()==0?in.readString():null,
                    in.readArrayList(AreaHistoryItem.class.getClassLoader()),
                    in.readInt()
            );
        }

        @Override
        public AutoValue_AreaHistory[] newArray(int size) {
            return new AutoValue_AreaHistory[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if(this.rawResponse() == null){
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.rawResponse());
        }
        dest.writeList(this.areaHistoryItems());
        // mapId is read back with a bare readInt and autoboxed, so the reader expects exactly one
        // int at this position with no marker before it.
        dest.writeInt(this.mapId());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
