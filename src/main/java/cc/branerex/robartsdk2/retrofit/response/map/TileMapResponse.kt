/*
 * Carries a tile-map reply: an optional map, a list of outline points and an optional timestamp,
 * each taking its default when missing from the JSON.
 */
package cc.branerex.robartsdk2.retrofit.response.map

import cc.branerex.robartsdk2.retrofit.response.PointResponse
import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The generated adapter skips rawResponse, so decoded instances start with it null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class TileMapResponse(
        @Json(name = "map") val map: TileRobotMapResponse? = null,
        @Json(name = "outline") val outline: List<PointResponse> = listOf(),
        @Json(name = "timestamp") val timestamp: Long? = null,
        @Transient override var rawResponse: String? = null
) : RobResponse() {
}
