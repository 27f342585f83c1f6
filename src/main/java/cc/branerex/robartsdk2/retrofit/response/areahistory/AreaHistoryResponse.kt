/*
 * Holds the area history for one map. Its items come from "area_history" and are empty when
 * absent. The map id comes from "map_id" and is null when absent.
 */
package cc.branerex.robartsdk2.retrofit.response.areahistory

import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AreaHistoryResponse(
    @Json(name = "area_history") val areaHistoryItemResponses: List<AreaHistoryItemResponse> = listOf(),
    @Json(name = "map_id") val mapId: Int? = null,
    @Transient override var rawResponse: String? = null
) : RobResponse() {
    companion object
}
