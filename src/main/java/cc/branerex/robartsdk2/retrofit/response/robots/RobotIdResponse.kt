/*
 * Holds a robot identity reply: name, unique id, camlas unique id, model, firmware and a list of
 * DeviceResponse entries, all nullable with null defaults; rawResponse stays outside the JSON
 * mapping.
 */
package cc.branerex.robartsdk2.retrofit.response.robots

import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RobotIdResponse(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "unique_id")
    val uniqueId: String? = null,
    @Json(name = "camlas_unique_id")
    val camlasUniqueId: String? = null,
    @Json(name = "model")
    val model: String? = null,
    @Json(name = "firmware")
    val firmware: String? = null,
    @Json(name = "devices")
    val devices: List<DeviceResponse>? = null,
    @Transient
    override var rawResponse: String? = null
) : RobResponse() {
}
