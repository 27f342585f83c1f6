/*
 * Parcels a single UI command log entry: an id, a command string, an Rtc value, a parameters
 * string and a source integer. They are written and read in one fixed order with no presence
 * flags.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_UiCommandLogEntry extends $AutoValue_UiCommandLogEntry {
        public static final Parcelable.Creator<AutoValue_UiCommandLogEntry> CREATOR = new Parcelable.Creator<AutoValue_UiCommandLogEntry>(){
            @Override
            public AutoValue_UiCommandLogEntry createFromParcel(Parcel in) {
                // readString returns null for a string written as null, so command and params may
                // come back null. id and source are plain ints.
                return new AutoValue_UiCommandLogEntry(
                        in.readInt(),
                in.readString(),
                in.readParcelable(Rtc.class.getClassLoader()),
                in.readString(),
                in.readInt()
            );
            }

            @Override
            public AutoValue_UiCommandLogEntry[] newArray(int size) {
                return new AutoValue_UiCommandLogEntry[size];
            }
        };
        AutoValue_UiCommandLogEntry(
          Integer id,
          String command,
          Rtc rtc,
          String params,
          Integer source) {
            super(id, command, rtc, params, source);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        // id() and source() are unboxed, so both must be non-null when writing.
        dest.writeInt(id());
        dest.writeString(command());
        // The Rtc is nested with writeParcelable and restored by readParcelable using Rtc's class
        // loader.
        dest.writeParcelable(rtc(), flags);
        dest.writeString(params());
        dest.writeInt(source());
        }

        @Override
        public int describeContents() {
        return 0;
        }
        }
