package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * This data holds notifications coming from the robot that can be queried. A notification can contain all events captured since the last call,
 * or specific to one robot session. Events are identified and numbered and a unique ID per session.
 * Note that notifications are transient and will only be kept until the robot gets powered off.
 *
 * @param robotNotifications the notifications sent from the robot
 * @param uniqueID A unique identifier tha allows the consumer to detect whether a new session started
 */
@Parcelize
data class RobotEvents(
    val robotNotifications: ArrayList<Event>?,
    val uniqueID: String?
) : Parcelable {

    /**
     * Deprecated builder with no rawResponse, since RobotEvents is a plain Parcelable.
     */
    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    class Builder {
        var robotNotifications: ArrayList<Event>? = null
        var uniqueID: String? = null

        /**
         * Notification lists compare element by element in order. The same events in a different
         * order are not equal.
         */
        override fun equals(other: Any?) = when {
            this === other -> true
            other !is Builder -> false
            robotNotifications != other.robotNotifications -> false
            else -> uniqueID == other.uniqueID
        }

        /**
         * Must mirror equals: the list hash depends on element order, and null fields contribute
         * 0.
         */
        override fun hashCode(): Int {
            var result = robotNotifications?.hashCode() ?: 0
            result = 31 * result + (uniqueID?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "Builder(robotNotifications=$robotNotifications, uniqueID=$uniqueID)"
    }
}
