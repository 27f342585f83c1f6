/*
 * Holds a push notification registration reply with a device token, notification type and platform
 * endpoint, all nullable; rawResponse has no @Transient here, so it is part of the JSON model.
 */
package cc.branerex.robartsdk2.retrofit.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PushNotificationActivationResponse(
        @Json(name = "device_token") val token: String? = null,
        @Json(name = "notification_type") val type: String? = null,
        @Json(name = "platform_endpoint") val uri: String? = null,
                override var rawResponse: String? = null
) : RobResponse(), Parcelable {
}
