package cc.branerex.robartsdk2.retrofit.response.map

import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Data class for the docking pose response.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class DockingPoseResponse(
        @Json(name = "x") val x: Int? = null,
        @Json(name = "y") val y: Int? = null,
        @Json(name = "heading") val heading: Int? = null,
        @Json(name = "valid") val valid: Boolean? = null,
        @Transient override var rawResponse: String? = null
) : RobResponse()
