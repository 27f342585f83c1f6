/*
 * Holds decoded notification responses, empty by default, for Moshi and Parcel transfer; the
 * transient rawResponse stays out of the JSON adapter.
 */
package cc.branerex.robartsdk2.retrofit.response

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AllNotificationsResponse(@Json(name = "notifications") val notifications: List<NotificationResponse> = emptyList(),
                               @Transient override var rawResponse: String? = null) : RobResponse(), Parcelable {
}
