/*
 * Carries an optional raw response and a list of events through an Android Parcel. The response
 * uses a 0/1 presence marker, and the list uses writeList, read back with readArrayList and
 * Event's class loader.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_Events extends $AutoValue_Events {
    public static final Parcelable.Creator<AutoValue_Events> CREATOR
            = new Parcelable.Creator<AutoValue_Events>() {
        @Override
        public AutoValue_Events createFromParcel(Parcel in) {
            return new AutoValue_Events(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readArrayList(Event.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_Events[] newArray(int size) {
            return new AutoValue_Events[size];
        }
    };

    AutoValue_Events(
            String rawResponse,
            List<Event> events) {
        super(rawResponse, events);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (rawResponse() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(rawResponse());
        }
        // The list follows the raw response in the stream, so the reader must consume the marker
        // and string first.
        dest.writeList(events());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
