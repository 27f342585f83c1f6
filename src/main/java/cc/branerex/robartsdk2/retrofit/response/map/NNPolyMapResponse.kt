/*
 * Parcelable response for one map: its nullable id from "map_id" and its polygons from "polygons",
 * which default to an empty list. rawResponse is transient.
 */
package cc.branerex.robartsdk2.retrofit.response.map

import cc.branerex.robartsdk2.retrofit.response.RobResponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
@Parcelize
internal data class NNPolyMapResponse(
  @Json(name = "map_id") val mapId: Int? = null,
  @Json(name = "polygons") val polygons: List<PolygonResponse> = listOf(),
  @Transient override var rawResponse: String? = null
) : RobResponse()
