/*
 * Holds optional integer coordinates x and y parsed from JSON, each null when absent; rawResponse
 * is excluded from JSON.
 */
package cc.branerex.robartsdk2.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PointResponse(
      @Json(name = "x") val x: Int? = null,
      @Json(name = "y") val y: Int? = null,
      @Transient override var rawResponse: String? = null
) : RobResponse() {
      override fun describeContents() = 0
}
