/*
 * Reports battery level, voltage and charging state as a parcelable value whose fields may all be
 * null. The nested enum turns lowercase state strings into constants.
 */
package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BatteryStatus(
    val level: Int?,
    val voltage: Float?,
    val chargingState: ChargingState?
) : Parcelable {

    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(
        var level: Int? = null,
        var voltage: Float? = null,
        var chargingState: ChargingState? = null
    )

    enum class ChargingState {
        CHARGING, CONNECTED, UNCONNECTED, UNKNOWN;

        companion object {
            @JvmStatic
            fun fromString(inputString: String): ChargingState {
                // Matching is exact and case-sensitive, so "Charging" or an empty string becomes
                // UNKNOWN rather than throwing.
                when (inputString) {
                    "charging" -> return CHARGING
                    "connected" -> return CONNECTED
                    "unconnected" -> return UNCONNECTED
                    else -> return UNKNOWN
                }
            }
        }
    }
}
