/*
 * Holds the area history responses read from the JSON key "list", which default to an empty list
 * when absent; rawResponse is transient and never filled from JSON.
 */
package cc.branerex.robartsdk2.retrofit.response.areahistory

import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AllAreaHistoryResponse(
    @Json(name = "list") val areaHistoryResponses: List<AreaHistoryResponse> = listOf(),
    @Transient override var rawResponse: String? = null
) : RobResponse() {
    companion object
}
