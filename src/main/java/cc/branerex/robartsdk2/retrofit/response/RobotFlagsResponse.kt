/*
 * Carries three lists of flag strings read from the not_ready, notification and error keys, each
 * defaulting to an empty list when absent, plus the raw response text.
 */
package cc.branerex.robartsdk2.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RobotFlagsResponse(
        @Json(name = "not_ready") val notReady: List<String> = emptyList(),
        @Json(name = "notification") val notification: List<String> = emptyList(),
        @Json(name = "error") val error: List<String> = emptyList(),
        override var rawResponse: String? = null
) : RobResponse()
