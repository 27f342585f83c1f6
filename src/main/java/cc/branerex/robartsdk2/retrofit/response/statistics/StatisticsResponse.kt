package cc.branerex.robartsdk2.retrofit.response.statistics

import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlin.jvm.Transient

/**
 * Cumulative statistics summing up robot activity.
 *
 * @param totalDistanceDriven Total distance driven during all runs.
 * @param totalCleaningTime Total cleaning runtime.
 * @param totalAreaCleaned Total cleaned area summed up from all runs.
 * @param totalNumberOfCleaningRuns Total number of cleaning runs.
 * @param rawResponse Raw response text, not read from or written to JSON.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class StatisticsResponse(
    @Json(name = "total_distance_driven")
    val totalDistanceDriven: Int? = null,

    @Json(name = "total_cleaning_time")
    val totalCleaningTime: Int? = null,

    @Json(name = "total_area_cleaned")
    val totalAreaCleaned: Int? = null,

    @Json(name = "total_number_of_cleaning_runs")
    val totalNumberOfCleaningRuns: Int? = null,

    @Transient
    override var rawResponse: String? = null
) : RobResponse() {
}
