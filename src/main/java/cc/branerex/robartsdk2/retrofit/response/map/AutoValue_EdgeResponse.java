/*
 * Sends an edge through a Parcel as two nullable integer endpoints followed by a nested line
 * object. CREATOR reads them back in that order.
 */
package cc.branerex.robartsdk2.retrofit.response.map;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_EdgeResponse extends $AutoValue_EdgeResponse {

    AutoValue_EdgeResponse(Integer from, Integer to, LineResponse lineResponse) {
        super(from, to, lineResponse);
    }

    public static final Parcelable.Creator<AutoValue_EdgeResponse> CREATOR = new Parcelable.Creator<AutoValue_EdgeResponse>() {
        @Override
        public AutoValue_EdgeResponse createFromParcel(Parcel in) {
            // from and to each use the flag-then-value form. The line is read last through the
            // LineResponse class loader, and a null line written by writeParcelable returns as
            // null.
            return new AutoValue_EdgeResponse(
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    in.readInt() == 0 ? (java.lang.Integer) in.readInt() : null,
                    (cc.branerex.robartsdk2.retrofit.response.map.LineResponse) in.readParcelable(LineResponse.class.getClassLoader()));
        }

        @Override
        public AutoValue_EdgeResponse[] newArray(int size) {
            return new AutoValue_EdgeResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (from() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(from());
        }
        if (to() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(to());
        }
        // The nested line carries its class in the stream and needs no extra presence flag, since
        // writeParcelable already encodes null.
        dest.writeParcelable(lineResponse(), flags);
    }
}
