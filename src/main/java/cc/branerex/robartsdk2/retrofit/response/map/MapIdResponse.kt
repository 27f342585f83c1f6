package cc.branerex.robartsdk2.retrofit.response.map

import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Response holding the ID of the main map.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class MapIdResponse(
    /**
     * The ID of the main map.
     */
    @Json(name = "main_map_id")
    val mainMapId: Int? = null,
    /**
     * The raw response body; not read from or written to json.
     */
    @Transient
    override var rawResponse: String? = null
) : RobResponse()
