package cc.branerex.robartsdk2.retrofit.response.map

import cc.branerex.robartsdk2.retrofit.response.RobResponse
import cc.branerex.robartsdk2.retrofit.response.statistics.AreaStatisticResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Data object describing a single map.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class MapResponse(
    /**
     * The ID of the map.
     */
    @Json(name = "map_id")
    val mapId: Int? = null,
    /**
     * The map metadata.
     */
    @Json(name = "map_meta_data")
    val mapMetaData: String? = null,
    /**
     * If the map has the "permanent" flag.
     */
    @Json(name = "permanent_flag")
    val permanentFlag: Boolean? = null,
    /**
     * The statistics for this map.
     */
    @Json(name = "statistics")
    val statistics: AreaStatisticResponse? = null,
    /**
     * The raw response body; not read from or written to json.
     */
    @Transient
    override var rawResponse: String? = null
) : RobResponse()
