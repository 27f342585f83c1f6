/*
 * Holds an optional integer id read from the JSON key "id", plus a rawResponse string that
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
data class MapAreaResponse(
        @Json(name = "id") val id: Int? = null,
        @field:Transient
        override var rawResponse: String? = null
) : RobResponse() {
}
