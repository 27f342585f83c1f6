/*
 * Models one timestamped event of a task history, with every field nullable and defaulting to
 * null; the generated Moshi adapter handles only time, state_id and state, leaving rawResponse
 * out.
 */
package cc.branerex.robartsdk2.retrofit.response.taskhistory

import cc.branerex.robartsdk2.retrofit.response.DateTimeResponse
import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class EventHistoryEntryResponse(
    @Json(name = "time") val time: DateTimeResponse? = null,
    @Json(name = "state_id") val stateId: Int? = null,
    @Json(name = "state") val state: String? = null,
    // Not read from JSON; holds the raw response body
    @Transient override var rawResponse: String? = null
) : RobResponse() {
}
