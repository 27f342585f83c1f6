/*
 * Holds a map id and that map's polygons as a parcelable response parsed from JSON. The transient
 * rawResponse is neither read nor written by the generated adapter.
 */
package cc.branerex.robartsdk2.retrofit.response.map

import android.os.Parcelable

import cc.branerex.robartsdk2.retrofit.response.RobResponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PolygonMapResponse(
    @Json(name = "map_id")
    val mapId: Int? = null,

    @Json(name = "polygons")
    val polygons: List<PolygonResponse> = emptyList(),

    @Transient
    override var rawResponse: String? = null

) : RobResponse(), Parcelable {
    companion object
}
