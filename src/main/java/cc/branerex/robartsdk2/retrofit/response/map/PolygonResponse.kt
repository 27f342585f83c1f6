/*
 * Holds one polygon as a list of line segments, empty by default, parsed from the segments key.
 * The transient rawResponse stays out of JSON.
 */
package cc.branerex.robartsdk2.retrofit.response.map

import android.os.Parcelable

import cc.branerex.robartsdk2.retrofit.response.RobResponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PolygonResponse(

    @Json(name = "segments")
    val segments: List<LineResponse> = emptyList(),

    @Transient
    override var rawResponse: String? = null

) : RobResponse(), Parcelable {
    companion object
}
