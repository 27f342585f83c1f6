/*
 * Holds four optional integers x1, y1, x2 and y2 read from JSON, plus a rawResponse string that
 * @Transient keeps out of field serialization.
 */
package cc.branerex.robartsdk2.retrofit.response.map

import android.annotation.SuppressLint
import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
@SuppressLint("ParcelCreator")
data class LineResponse(
        @Json(name = "x1") val x1: Int? = null,
        @Json(name = "y1") val y1: Int? = null,
        @Json(name = "x2") val x2: Int? = null,
        @Json(name = "y2") val y2: Int? = null,
        @field:Transient
        override var rawResponse: String? = null
) : RobResponse() {
}
