/*
 * Describes one robot event parsed from JSON: numeric ids, type and status strings, a timestamp
 * and source details. Every field is nullable and defaults to null, so a missing key leaves its
 * property null.
 */
package cc.branerex.robartsdk2.retrofit.response.events

import cc.branerex.robartsdk2.retrofit.response.DateTimeResponse
import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class EventResponse(
    @param:Json(name = "id") val id: Int? = null,
    @param:Json(name = "type") val type: String? = null,
    @param:Json(name = "type_id") val typeId: Int? = null,
    @param:Json(name = "timestamp") val timestamp: DateTimeResponse? = null,
    @param:Json(name = "current_status") val currentStatus: String? = null,
    @param:Json(name = "map_id") val mapId: Int? = null,
    @param:Json(name = "area_id") val areaId: Int? = null,
    @param:Json(name = "source_type") val sourceType: String? = null,
    @param:Json(name = "source_id") val sourceId: Int? = null,
    @param:Json(name = "hierarchy") val hierarchy: Int? = null,
    @param:Json(name = "info") val info: Int? = null,
    override var rawResponse: String? = null,
) : RobResponse() {
}
