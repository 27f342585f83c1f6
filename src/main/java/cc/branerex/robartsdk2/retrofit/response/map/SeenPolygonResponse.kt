/*
 * Wraps an optional PolygonMapResponse found under the seen_polygon key in a parcelable response
 * whose transient rawResponse stays out of JSON.
 */
package cc.branerex.robartsdk2.retrofit.response.map

import android.os.Parcelable

import cc.branerex.robartsdk2.retrofit.response.RobResponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SeenPolygonResponse(

    @Json(name = "seen_polygon")
    val seenPolygon: PolygonMapResponse? = null,

    @Transient
    override var rawResponse: String? = null

) : RobResponse(), Parcelable {
    companion object
}
