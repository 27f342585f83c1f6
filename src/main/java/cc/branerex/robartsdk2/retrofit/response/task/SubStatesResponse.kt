/*
 * Holds one sub-state entry from JSON: a state string, an optional map id, a list of area ids and
 * a strategy string, each null or empty when its key is absent.
 */
package cc.branerex.robartsdk2.retrofit.response.task

import android.os.Parcelable

import cc.branerex.robartsdk2.retrofit.response.RobResponse
import cc.branerex.robartsdk2.retrofit.response.area.AreaIdResponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * Parsed by SubStatesResponseJsonAdapter, which carries the nullable mapId as a boxed Integer.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class SubStatesResponse(
        @Json(name = "state")
        val state: String? = null,
        @Json(name = "map_id")
        val mapId: Int? = null,
        @Json(name = "area_ids")
        val areaIds: List<AreaIdResponse> = emptyList(),
        @Json(name = "strategy")
        val strategy: String? = null,
        // Not read from or written to JSON; filled in through setRawResponse.
        @Transient
        override var rawResponse: String? = null

) : RobResponse(), Parcelable {
    companion object

}
