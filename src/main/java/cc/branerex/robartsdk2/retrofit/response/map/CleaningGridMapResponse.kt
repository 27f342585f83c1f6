/*
 * Holds a cleaning grid reply: a map id, a lower-left origin, grid sizes and resolution, a list of
 * cleaned values and a timestamp, all optional, with a parcelable, JSON-mapped form.
 */
package cc.branerex.robartsdk2.retrofit.response.map

import android.os.Parcelable
import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A missing cleaned key gives an empty list.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class CleaningGridMapResponse(
    @Json(name = "map_id") val mapId: Int? = null,
    @Json(name = "lower_left_x") val lowerLeftX: Int? = null,
    @Json(name = "lower_left_y") val lowerLeftY: Int? = null,
    @Json(name = "size_x") val sizeX: Int? = null,
    @Json(name = "size_y") val sizeY: Int? = null,
    @Json(name = "resolution") val resolution: Int? = null,
    @Json(name = "cleaned") val cleaned: List<Int> = emptyList(),
    @Json(name = "timestamp") val timestamp: Long? = null,
    override var rawResponse: String? = null
) : RobResponse(), Parcelable {
}
