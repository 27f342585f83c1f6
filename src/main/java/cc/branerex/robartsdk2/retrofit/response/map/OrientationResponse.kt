/*
 * Holds a map orientation as nullable x, y and angle integers read from JSON, plus a transient
 * rawResponse that JSON reading and writing ignore.
 */
package cc.branerex.robartsdk2.retrofit.response.map

import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class OrientationResponse(
    @Json(name = "x") val x: Int? = null,
    @Json(name = "y") val y: Int? = null,
    @Json(name = "angle") val angle: Int? = null,
    @Transient
        override var rawResponse: String? = null
) : RobResponse() {
    companion object
}
