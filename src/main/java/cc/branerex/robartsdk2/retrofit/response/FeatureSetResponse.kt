/*
 * Response holding the product feature set as a nullable Int, defaulting to null, with rawResponse
 * marked @Transient.
 */
package cc.branerex.robartsdk2.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
internal data class FeatureSetResponse(
    @Json(name = "product_feature_set")
    val featureSet: Int? = null,

    @Transient
    override var rawResponse: String? = null,
): RobResponse() {
}
