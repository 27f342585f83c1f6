/*
 * Holds a map id and its list of areas, parsed by a generated Moshi adapter and passable between
 * Android components as a Parcelable.
 */
package cc.branerex.robartsdk2.retrofit.response.area

import android.os.Parcelable
import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AreasResponse(
    @Json(name = "map_id") val mapId: Int? = null,
    @Json(name = "areas") val areaResponseList: List<AreaResponse> = emptyList(),
    @Transient override var rawResponse: String? = null,
) : RobResponse(), Parcelable {
    /**
     * Empty companion that extension functions can attach to.
     */
    companion object
}
