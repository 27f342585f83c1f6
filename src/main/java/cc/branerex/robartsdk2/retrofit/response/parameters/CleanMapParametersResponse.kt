/*
 * Carries the enable_auto_map_extension setting as a nullable integer; rawResponse overrides
 * RobResponse's and stays outside the JSON mapping.
 */
package cc.branerex.robartsdk2.retrofit.response.parameters

import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CleanMapParametersResponse(
    @Json(name = "enable_auto_map_extension")
    val enableAutoMapExtension: Int? = null,

    @Transient
    override var rawResponse: String? = null
) : RobResponse() {
}
