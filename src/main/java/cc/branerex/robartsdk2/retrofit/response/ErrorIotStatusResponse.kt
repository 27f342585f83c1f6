/*
 * Error body from an IoT status call with an optional code and message; normalizedCode gives "-1"
 * whenever error_code is missing or null.
 */
package cc.branerex.robartsdk2.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
internal data class ErrorIotStatusResponse(
    @Json(name = "error_code")
    val _code: String? = null,

    @Json(name = "error_message")
    val message: String? = null,

    @Transient
    override var rawResponse: String? = null,
) : RobResponse() {

    val normalizedCode = _code ?: "-1"
}
