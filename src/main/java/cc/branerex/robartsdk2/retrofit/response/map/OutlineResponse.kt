/*
 * Holds one outline point as nullable x and y integers read from JSON, plus a transient
 * rawResponse kept out of JSON.
 */
package cc.branerex.robartsdk2.retrofit.response.map

import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class OutlineResponse(
    @Json(name = "x") val x: Int? = null,
    @Json(name = "y") val y: Int? = null,
    @Transient
        override var rawResponse: String? = null
) : RobResponse() {
    companion object
}
