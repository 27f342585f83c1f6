/*
 * Parcelable list of per-event push preferences for one robot id, with a multi-line toString built
 * from each entry's own toString.
 */
package cc.branerex.robartsdk2.datatypes.pushnotification

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PushNotificationPreferences(
    val preferences: List<PushNotificationPreference>?,
    val robotId: String?
) : Parcelable {

    /**
     * Reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0
    @Deprecated(message = "Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(
        @JvmField var pushNotificationPreferences: List<PushNotificationPreference>? = null,
        @JvmField var robotId: String? = null
    )

    companion object {}

    /**
     * The robot line and header are always written; a null or empty list adds nothing after them.
     */
    override fun toString(): String {
        val sb = StringBuilder()

        sb.append("RobotId: $robotId").append("\n")
        sb.append("PushNotificationPreferences:").append("\n")
        preferences?.forEach {
            // Each entry's text already ends in a newline, so this extra newline leaves a blank
            // line after every preference.
            sb.append(it.toString()).append("\n")
        }
        return sb.toString()
    }
}
