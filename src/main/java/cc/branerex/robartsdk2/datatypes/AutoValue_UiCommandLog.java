/*
 * Carries a UI command log, an optional raw response plus a list of log entries, through an
 * Android Parcel. writeToParcel and CREATOR handle the two fields in matching order.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_UiCommandLog extends $AutoValue_UiCommandLog {
        public static final Parcelable.Creator<AutoValue_UiCommandLog> CREATOR = new Parcelable.Creator<AutoValue_UiCommandLog>(){
            @Override
            public AutoValue_UiCommandLog createFromParcel(Parcel in) {
                return new AutoValue_UiCommandLog(
                        in.readInt() == 0 ? in.readString() : null,
                in.readArrayList(UiCommandLogEntry.class.getClassLoader())
            );
            }

            @Override
            public AutoValue_UiCommandLog[] newArray(int size) {
                return new AutoValue_UiCommandLog[size];
            }
        };
        AutoValue_UiCommandLog(
        String rawResponse,
        List<UiCommandLogEntry> logEntries) {
            super(rawResponse, logEntries);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        // A 0 before the string means present and a 1 means null. The reader checks for 0 before
        // reading the string.
        if (rawResponse() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(rawResponse());
        }
        dest.writeList(logEntries());
        }

        @Override
        public int describeContents() {
        return 0;
        }
        }
