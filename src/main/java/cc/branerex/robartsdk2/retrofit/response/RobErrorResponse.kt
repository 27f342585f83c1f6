/*
 * Holds an error reply's code, tag and message, read from snake_case JSON keys, plus the raw text;
 * every field is nullable and defaults to null.
 */
package cc.branerex.robartsdk2.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RobErrorResponse(
        @Json(name = "error_code") val errorCode: Int? = null,
        @Json(name = "error_tag") val errorTag: String? = null,
        @Json(name = "error_message") val errorMessage: String? = null,
        override var rawResponse: String? = null,
) : RobResponse()
