/*
 * Parcelable response holding the list of map entries read from the JSON "maps" key, empty when
 * absent; rawResponse is transient and never handled by the JSON adapter.
 */
package cc.branerex.robartsdk2.retrofit.response.map

import cc.branerex.robartsdk2.retrofit.response.RobResponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
@Parcelize
internal data class MapsResponse(
  @Json(name = "maps") val maps: List<MapResponse> = listOf(),
  @Transient override var rawResponse: String? = null
) : RobResponse()
