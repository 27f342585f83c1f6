/*
 * Carries four optional flags read from the JSON keys ota, button, external and app.
 */
package cc.branerex.robartsdk2.retrofit.response.parameters

import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A missing key leaves its flag null rather than false, so callers must handle null separately
 * from an explicit false.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class SilentResponse(
    @Json(name = "ota") val ota: Boolean? = null,
    @Json(name = "button") val button: Boolean? = null,
    @Json(name = "external") val external: Boolean? = null,
    @Json(name = "app") val app: Boolean? = null,
    @Transient override var rawResponse: String? = null
) : RobResponse()
