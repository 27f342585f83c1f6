/*
 * Holds a robot id and its notification list read from JSON by the matching adapter, and can be
 * written to a Parcel; rawResponse is kept out of JSON.
 */
package cc.branerex.robartsdk2.retrofit.response

import cc.branerex.robartsdk2.retrofit.response.robots.RobotNotificationResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class NotificationResponse(
      @Json(name = "robot_id") val robotId: String? = null,
      @Json(name = "notifications") val robotNotificationsResponses: List<RobotNotificationResponse> = listOf(),
      @Transient override var rawResponse: String? = null
) : RobResponse() {
      override fun describeContents() = 0
}
