/*
 * Holds a robot pose reply: map id, x1 and y1 coordinates, heading and timestamp, each nullable
 * and null when absent, plus rawResponse, which the JSON adapter neither reads nor writes.
 */
package cc.branerex.robartsdk2.retrofit.response.robots

import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RobPoseResponse(
    @Json(name = "map_id")
    val mapId: Int? = null,
    @Json(name = "x1")
    val x1: Int? = null,
    @Json(name = "y1")
    val y1: Int? = null,
    @Json(name = "heading")
    val heading: Int? = null,
    @Json(name = "timestamp")
    val timestamp: Long? = null,
    @Transient
    override var rawResponse: String? = null
) : RobResponse() {
}
