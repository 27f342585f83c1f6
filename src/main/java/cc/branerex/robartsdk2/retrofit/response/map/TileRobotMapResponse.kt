/*
 * Carries the map part of a tile-map reply: an optional map id, docking pose and suggested
 * orientation, plus area id and line lists that default to empty.
 */
package cc.branerex.robartsdk2.retrofit.response.map

import cc.branerex.robartsdk2.retrofit.response.RobResponse
import cc.branerex.robartsdk2.retrofit.response.area.AreaIdResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Unlike TileMapResponse, rawResponse is not transient here, so its adapter reads and writes it
 * under the key rawResponse.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class TileRobotMapResponse(
        @Json(name = "map_id") val mapId: Int? = null,
        @Json(name = "areas") val areaIds: List<AreaIdResponse> = emptyList(),
        @Json(name = "lines") val lines: List<LineResponse> = emptyList(),
        @Json(name = "docking_pose")
        val dockingPoseResponse: DockingPoseResponse? = null,
        @Json(name = "suggested_orientation")
        val orientationResponse: OrientationResponse? = null,
        override var rawResponse: String? = null
) : RobResponse() {
}
