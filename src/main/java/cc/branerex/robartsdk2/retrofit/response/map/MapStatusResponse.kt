package cc.branerex.robartsdk2.retrofit.response.map

import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Response holding the operation and active map IDs.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class MapStatusResponse(
    /**
     * The ID of the operation map.
     */
    @Json(name = "operation_map_id")
    val operationMapId: Int? = null,
    /**
     * The ID of the active map.
     */
    @Json(name = "active_map_id")
    val activeMapId: Int? = null,
    /**
     * The raw response body; not read from or written to json.
     */
    @Transient
    override var rawResponse: String? = null
) : RobResponse()
