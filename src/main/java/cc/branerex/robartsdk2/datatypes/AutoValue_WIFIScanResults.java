/*
 * Parcels a scan state, an optional scanning flag and a list of scan results, writing and reading
 * the two fields in the same order.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_WIFIScanResults extends $AutoValue_WIFIScanResults {
        public static final Parcelable.Creator<AutoValue_WIFIScanResults> CREATOR = new Parcelable.Creator<AutoValue_WIFIScanResults>(){
            @Override
            public AutoValue_WIFIScanResults createFromParcel(Parcel in) {
                return new AutoValue_WIFIScanResults(
                        in.readInt() == 0 ? in.readInt()==1 : null,
                in.readArrayList(WIFIScanResult.class.getClassLoader())
            );
            }

            @Override
            public AutoValue_WIFIScanResults[] newArray(int size) {
                return new AutoValue_WIFIScanResults[size];
            }
        };
        AutoValue_WIFIScanResults(
        Boolean scanning,
        List<WIFIScanResult> scan) {
            super(scanning, scan);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        if (scanning() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(scanning() ? 1 : 0);
        }
        // Each result is written through writeList and restored with WIFIScanResult's class
        // loader.
        dest.writeList(scan());
        }

        @Override
        public int describeContents() {
        return 0;
        }
        }
