/*
 * Parcelable summary of a map or area: its size, how often and how long it is cleaned, and when it
 * was last cleaned. Unlike the neighbouring types, both the constructor and the deprecated builder
 * are public.
 */
package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class MapAndAreaStatistics(
    val areaSize: Float,
    val cleaningCounter: Int?,
    val estimatedCleaningTime: Int,
    val averageCleaningTime: Int,
    val lastCleaned: Date?,
) : Parcelable {

    /**
     * Builds a multi-line summary with one field per line; null counter or date values print as
     * "null" through the string templates.
     */
    override fun toString(): String {
        return (""
                + "Area size: ${this.areaSize}\n"
                + "Av cleaning time in seconds: ${this.averageCleaningTime}\n"
                + "Est cleaning time in seconds: ${this.estimatedCleaningTime}\n"
                + "Number of cleaning runs: ${this.cleaningCounter}\n"
                + "lastCleaned: ${this.lastCleaned}")
    }

    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(
        var areaSize: Float? = null,
        var cleaningCounter: Int? = null,
        var estimatedCleaningTime: Int? = null,
        var averageCleaningTime: Int? = null,
        var lastCleaned: Date? = null,
    ) {

        /**
         * Missing size and time values default to zero, while the counter and lastCleaned stay
         * null. For example, a builder with only averageCleaningTime = 120 yields areaSize 0.0,
         * estimatedCleaningTime 0 and cleaningCounter null.
         */
        fun build(): MapAndAreaStatistics = MapAndAreaStatistics(
            areaSize = this.areaSize ?: 0.0f,
            cleaningCounter = this.cleaningCounter,
            estimatedCleaningTime = this.estimatedCleaningTime ?: 0,
            averageCleaningTime = this.averageCleaningTime ?: 0,
            lastCleaned = this.lastCleaned
        )
    }

    companion object
}
