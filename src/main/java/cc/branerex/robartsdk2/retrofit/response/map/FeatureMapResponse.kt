/*
 * Holds a parsed reply: an optional BaseMapResponse under the JSON key "map", plus a rawResponse
 * string that @Transient keeps out of field serialization.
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
data class FeatureMapResponse(
        @Json(name = "map") val map: BaseMapResponse? = null,
        @field:Transient
        override var rawResponse: String? = null
) : RobResponse() {
}
