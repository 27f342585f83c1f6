/*
 * Sends a robot event list through a Parcel as a single list value, written by writeToParcel and
 * read back by CREATOR.
 */
package cc.branerex.robartsdk2.retrofit.response.events;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_EventLogResponse extends $AutoValue_EventLogResponse {

    AutoValue_EventLogResponse(List<EventResponse> robotEvents) {
        super(robotEvents);
    }

    public static final Parcelable.Creator<AutoValue_EventLogResponse> CREATOR = new Parcelable.Creator<AutoValue_EventLogResponse>() {
        @Override
        public AutoValue_EventLogResponse createFromParcel(Parcel in) {
            // Element classes are resolved through the EventResponse class loader. A null list
            // written by writeList is returned as null instead of an empty list.
            return new AutoValue_EventLogResponse(
                    in.readArrayList(EventResponse.class.getClassLoader()));
        }

        @Override
        public AutoValue_EventLogResponse[] newArray(int size) {
            return new AutoValue_EventLogResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList handles null and element encoding itself, so no flag int precedes the list.
        dest.writeList(robotEvents());
    }
}
