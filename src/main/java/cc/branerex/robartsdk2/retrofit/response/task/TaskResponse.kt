/*
 * Holds the cleaning task settings read from a JSON response. Every JSON field may be absent, and
 * a missing parameters list becomes an empty list rather than null. The raw response text sits
 * outside the JSON mapping.
 */
package cc.branerex.robartsdk2.retrofit.response.task

import android.os.Parcelable
import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * TaskResponseJsonAdapter reads and writes this shape, and Parcelize lets the object pass between
 * Android components.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class TaskResponse(
    @Json(name = "cleaning_mode")
    val mode: Int? = null,
    @Json(name = "cleaning_parameter_set")
    val cleaningParameterSet: Int? = null,
    @Json(name = "pump_volume")
    val pumpVolumeSetting: String? = null,
    @Json(name = "map_id")
    val mapId: Int? = null,
    @Json(name = "parameter1")
    val parameter1: String? = null,
    @Json(name = "parameter2")
    val parameter2: String? = null,
    @Json(name = "parameters")
    val parameters: List<String> = listOf(),
    // Not part of the JSON body; filled in after parsing
    @Transient
    override var rawResponse: String? = null
) : RobResponse(), Parcelable {
}
