/*
 * Holds a map node's area id read from JSON, plus a transient rawResponse that JSON reading and
 * writing leave out.
 */
package cc.branerex.robartsdk2.retrofit.response.map

import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class NodeResponse(
    @Json(name = "area_id") val areaId: Int? = null,
    @Transient
        override var rawResponse: String? = null
) : RobResponse() {
    companion object
}
