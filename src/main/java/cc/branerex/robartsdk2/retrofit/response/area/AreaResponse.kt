/*
 * Describes one map area parsed from JSON: each property is bound to a snake_case key and takes
 * its default when that key is absent, which is null or an empty list for points.
 */
package cc.branerex.robartsdk2.retrofit.response.area

import android.os.Parcelable
import cc.branerex.robartsdk2.retrofit.response.PointResponse
import cc.branerex.robartsdk2.retrofit.response.RobResponse
import cc.branerex.robartsdk2.retrofit.response.statistics.AreaStatisticResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AreaResponse(
    @Json(name = "id")
    val areaId: Int? = null,
    @Json(name = "points")
    val points: List<PointResponse> = emptyList(),
    @Json(name = "area_type")
    val areaType: String? = null,
    @Json(name = "area_state")
    val areaState: String? = null,
    @Json(name = "area_meta_data")
    val areaMetaData: String? = null,
    @Json(name = "cleaning_parameter_set")
    val cleaningParameterSet: Int? = null,
    @Json(name = "floor_type")
    val floorType: String? = null,
    @Json(name = "method")
    val method: String? = null,
    @Json(name = "pump_volume")
    val pumpVolume: String? = null,
    @Json(name = "room_type")
    val roomType: String? = null,
    @Json(name = "statistics")
    val areaStatistics: AreaStatisticResponse? = null,
    @Json(name = "strategy_mode")
    val strategyMode: String? = null,
    override var rawResponse: String? = null
) : RobResponse(), Parcelable {
}
