/*
 * Holds the robot events read from the "robot_events" JSON key, which default to an empty list,
 * plus a raw response string that the JSON adapter neither reads nor writes.
 */
package cc.branerex.robartsdk2.retrofit.response.events

import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class EventLogResponse(
    @param:Json(name = "robot_events") val robotEvents: List<EventResponse> = emptyList(),
    // Raw server payload; kept out of JSON serialization
    @Transient override var rawResponse: String? = null,
) : RobResponse() {
}
