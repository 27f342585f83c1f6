/*
 * Wraps the JSON object under the "parameters" key in a nested ParametersResponse, which stays
 * null when that key is absent.
 */
package cc.branerex.robartsdk2.retrofit.response.parameters

import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class LiveParametersResponse(
    @Json(name = "parameters") val parameters: ParametersResponse? = null,
    @Transient override var rawResponse: String? = null
) : RobResponse()
