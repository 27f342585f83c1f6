package cc.branerex.robartsdk2.retrofit.response.statistics

import cc.branerex.robartsdk2.retrofit.response.DateTimeResponse
import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlin.jvm.Transient

/**
 * Statistics of a single area.
 *
 * @param areaSize Size of the area.
 * @param counter Number of area cleanings.
 * @param estimatedCleaningTime Estimated cleaning time before actually cleaning this area.
 * @param avgCleaningTime Average duration of a cleaning.
 * @param lastCleaned The most recent datetime this area was cleaned.
 * @param rawResponse Raw response text, not read from or written to JSON.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class AreaStatisticResponse(
    @Json(name = "area_size")
    val areaSize: Int? = null,

    @Json(name = "cleaning_counter")
    val counter: Int? = null,

    @Json(name = "estimated_cleaning_time")
    val estimatedCleaningTime: Int? = null,

    @Json(name = "average_cleaning_time")
    val avgCleaningTime: Int? = null,

    @Json(name = "last_cleaned")
    val lastCleaned: DateTimeResponse? = null,

    @Transient
    override var rawResponse: String? = null
) : RobResponse() {
}
