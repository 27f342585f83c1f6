/*
 * Parcels a list of Event notifications followed by a unique ID string. Neither field gets a
 * presence flag because writeList and writeString record null themselves, and createFromParcel
 * reads the list and then the string in the order writeToParcel wrote them.
 */
package cc.branerex.robartsdk2.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_RobotEvents extends $AutoValue_RobotEvents {
    public static final Parcelable.Creator<AutoValue_RobotEvents> CREATOR = new Parcelable.Creator<AutoValue_RobotEvents>() {
        @Override
        public AutoValue_RobotEvents createFromParcel(Parcel in) {
            // Event's class loader lets readArrayList rebuild the elements written by writeList.
            return new AutoValue_RobotEvents(in.readArrayList(Event.class.getClassLoader()),
                    in.readString());
        }

        @Override
        public AutoValue_RobotEvents[] newArray(int size) {
            return new AutoValue_RobotEvents[size];
        }
    };

    AutoValue_RobotEvents(List<Event> robotNotifications,
                          String uniqueID) {
        super(robotNotifications, uniqueID);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(robotNotifications());
        dest.writeString(uniqueID());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
