/*
 * Parcels the full area history. It writes the raw response string behind a 0/1 null flag, then
 * the list of AreaHistory entries, and CREATOR reads both back in that order.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;

import java.util.List;

final class AutoValue_AllAreaHistory extends $AutoValue_AllAreaHistory {

    AutoValue_AllAreaHistory(final String rawResponse, final List<AreaHistory> areaHistory) {
        super(rawResponse, areaHistory);
    }

    public static final Creator<AutoValue_AllAreaHistory> CREATOR = new Creator<AutoValue_AllAreaHistory>() {
        @Override
        public AutoValue_AllAreaHistory createFromParcel(Parcel in) {
            return new AutoValue_AllAreaHistory(
                    in.readInt()==0?in.readString():null,
                    in.readArrayList(AreaHistory.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_AllAreaHistory[] newArray(int size) {
            return new AutoValue_AllAreaHistory[size];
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
        dest.writeList(this.areaHistory());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
