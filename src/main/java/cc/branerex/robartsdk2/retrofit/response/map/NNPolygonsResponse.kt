/*
 * Parcelable wrapper around the nested "map" object, whose polygon map may be null; rawResponse is
 * transient and is ignored by JSON.
 */
package cc.branerex.robartsdk2.retrofit.response.map

import cc.branerex.robartsdk2.retrofit.response.RobResponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
@Parcelize
internal data class NNPolygonsResponse(
  @Json(name = "map") val nnPolyMap: NNPolyMapResponse? = null,
  @Transient override var rawResponse: String? = null
) : RobResponse()
