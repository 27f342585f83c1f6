/*
 * Holds one area's cleaning history: a nullable id from "area_id" and entries from
 * "cleaning_history", which default to an empty list when absent. rawResponse stays outside JSON.
 */
package cc.branerex.robartsdk2.retrofit.response.areahistory

import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AreaHistoryItemResponse(
    @Json(name = "area_id") val areaId: Int? = null,
    @Json(name = "cleaning_history") val cleaningHistoryEntryResponses: List<CleaningHistoryEntryResponse> = listOf(),
    @Transient override var rawResponse: String? = null
) : RobResponse() {
    companion object
}
