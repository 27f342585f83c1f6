package cc.branerex.robartsdk2.retrofit.response.pushnotifications

import android.os.Parcelable

import cc.branerex.robartsdk2.retrofit.response.RobResponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * {
 *     "robot_unique_id": "<robot id>",
 *     "preferences": {
 *         "<preference>": true
 *     }
 * }
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PushNotificationPreferencesResponse(
    @Json(name = "robot_unique_id")
    val robotId: String? = null,

    @Json(name = "preferences")
    val preferences: Map<String, Boolean> = emptyMap(),

    @Transient
    override var rawResponse: String? = null

) : RobResponse(), Parcelable {
}
