/*
 * Holds a base map reply with an optional map id, docking pose and timestamp, plus a list of lines
 * that defaults to empty; it is parcelable and read from JSON by a generated Moshi adapter.
 */
package cc.branerex.robartsdk2.retrofit.response.map

import android.os.Parcelable
import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * rawResponse is marked transient, and the JSON adapter in this package never reads or writes it.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class BaseMapResponse(
    @Json(name = "map_id") val mapId: Int? = null,
    @Json(name = "docking_pose") val dockingPose: DockingPoseResponse? = null,
    @Json(name = "lines") val lines: List<LineResponse> = emptyList(),
    @Json(name = "timestamp") val timestamp: Long? = null,
    @Transient override var rawResponse: String? = null
) : RobResponse(), Parcelable {
}
