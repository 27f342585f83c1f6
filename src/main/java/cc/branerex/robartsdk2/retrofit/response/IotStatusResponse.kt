/*
 * Holds the three IoT status fields under their JSON names. rawResponse is @Transient, so the
 * generated adapter neither reads nor writes it.
 */
package cc.branerex.robartsdk2.retrofit.response

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class IotStatusResponse(
    @Json(name = "iot_state")
    val iotState: String? = null,
    @Json(name = "iot_server")
    val iotServer: String? = null,
    @Json(name = "confirmation_state")
    val confirmationState: String? = null,
    @Transient
    override var rawResponse: String? = null
) : RobResponse(), Parcelable
