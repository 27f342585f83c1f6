/*
 * Parcelable value that pairs an event type with a nullable enabled flag and prints itself as one
 * line.
 */
package cc.branerex.robartsdk2.datatypes.pushnotification

import android.os.Parcelable

import cc.branerex.robartsdk2.datatypes.EventType

import kotlinx.parcelize.Parcelize

@Parcelize
data class PushNotificationPreference(
    val eventType: EventType?,
    val enabled: Boolean?
) : Parcelable {

    /**
     * Reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    @Deprecated(message = "Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(
        @JvmField var eventType: EventType? = null,
        @JvmField var preference: Boolean? = null
    )

    companion object {}

    /**
     * A null eventType or enabled prints as "null", so an entry prints as "EventType: <name>:
     * true" followed by a newline.
     */
    override fun toString(): String {

        val sb = StringBuilder()
        sb.append("EventType: ").append(eventType?.name).append(": ")
                .append("$enabled").append("\n")

        return sb.toString()
    }
}
