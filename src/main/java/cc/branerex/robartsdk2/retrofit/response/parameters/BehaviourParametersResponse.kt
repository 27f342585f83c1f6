/*
 * Wraps behaviour settings as a single optional clean_map section; rawResponse overrides
 * RobResponse's and is neither read nor written by the JSON adapter.
 */
package cc.branerex.robartsdk2.retrofit.response.parameters

import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class BehaviourParametersResponse(
    @Json(name = "clean_map")
    val cleanMap: CleanMapParametersResponse? = null,

    @Transient
    override var rawResponse: String? = null
) : RobResponse() {
}
