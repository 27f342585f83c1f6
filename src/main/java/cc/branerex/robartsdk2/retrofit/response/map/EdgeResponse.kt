package cc.branerex.robartsdk2.retrofit.response.map

import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Data class for the edge response.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class EdgeResponse(
        @Json(name = "from") val from: Int? = null,
        @Json(name = "to") val to: Int? = null,
        @Json(name = "line") val lineResponse: LineResponse? = null,
        @Transient override var rawResponse: String? = null
) : RobResponse()
