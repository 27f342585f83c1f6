/*
 * Describes one robot notification parsed from JSON: its id, type name and numeric type id,
 * timestamp, current status, and map and area ids. Every property is nullable with a null default,
 * and rawResponse is marked @Transient.
 */
package cc.branerex.robartsdk2.retrofit.response.robots

import android.os.Parcelable
import cc.branerex.robartsdk2.retrofit.response.DateTimeResponse
import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RobotNotificationResponse(
    @Json(name = "id") val id: Int? = null,

    @Json(name = "type") val type: String? = null,

    @Json(name = "type_id") val typeId: Int? = null,

    @Json(name = "timestamp") val timestamp: DateTimeResponse? = null,

    @Json(name = "current_status") val currentStatus: String? = null,

    @Json(name = "map_id") val mapId: Int? = null,

    @Json(name = "areaId") val areaId: Int? = null,

    @Transient
    override var rawResponse: String? = null
) : RobResponse(), Parcelable {
}
