package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * [Statistics] class holding complete information about
 * the robot statistic.
 */
@Parcelize
data class Statistics(

    /**
     * total distance driven by a robot
     */
    val totalDistanceDriven: Float?,

    /**
     * total cleaning time of a robot
     */
    val totalCleaningTime: Float?,

    /**
     * total area cleaned by a robot
     */
    val totalAreaCleaned: Float?,

    /**
     * total number of cleaning runs by a robot
     */
    val totalNumberOfCleaningRuns: Int?

) : Parcelable {

    /**
     * Helper builder class for creating the immutable Statistics data.
     *
     * @property totalDistanceDriven total [Statistics.totalDistanceDriven] by a robot
     * @property totalCleaningTime total [Statistics.totalCleaningTime] by a robot
     * @property totalAreaCleaned total [Statistics.totalAreaCleaned] by a robot
     * @property totalNumberOfCleaningRuns total [Statistics.totalNumberOfCleaningRuns] by a robot
     *
     * @deprecated Use Kotlin data class instead
     */
    @Deprecated(
        message = "Builder pattern is deprecated, please use the kotlin data class directly"
    )
    /**
     * Like the Schedule builder, this one has no build method; it only carries the four nullable
     * values, and any of them may be unset.
     */
    data class Builder(
        var totalDistanceDriven: Float? = null,
        var totalCleaningTime: Float? = null,
        var totalAreaCleaned: Float? = null,
        var totalNumberOfCleaningRuns: Int? = null
    )
}
