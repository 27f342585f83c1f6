/*
 * Models one area entry of a task history read from JSON; every field is nullable and defaults to
 * null, so missing keys leave gaps instead of failing, and the generated Moshi adapter maps only
 * the five annotated keys.
 */
package cc.branerex.robartsdk2.retrofit.response.taskhistory

import cc.branerex.robartsdk2.retrofit.response.DateTimeResponse
import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AreaHistoryEntryResponse(
    @Json(name = "area_id") val areaId: Int? = null,
    @Json(name = "start_time") val startTime: DateTimeResponse? = null,
    @Json(name = "end_time") val endTime: DateTimeResponse? = null,
    @Json(name = "state_id") val stateId: Int? = null,
    @Json(name = "state") val state: String? = null,
    // Not read from JSON; holds the raw response body
    @Transient override var rawResponse: String? = null
) : RobResponse() {
}
