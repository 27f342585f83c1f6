/*
 * Holds the "behaviour" and "uxd" sub-objects of a parameters payload, each parsed by its own type
 * and null when missing from the JSON.
 */
package cc.branerex.robartsdk2.retrofit.response.parameters

import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ParametersResponse(
    @Json(name = "behaviour") val behaviour: BehaviourParametersResponse? = null,
    @Json(name = "uxd") val uxd: UxdResponse? = null,
    @Transient override var rawResponse: String? = null
) : RobResponse()
