/*
 * Holds Wi-Fi status read from the JSON keys status, ssid, rssi, mac_address and ip_address. Every
 * field is nullable and defaults to null, and the object can be written into an Android Parcel.
 */
package cc.branerex.robartsdk2.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class WIFIStatusResponse(
    @Json(name = "status")
    val status: String? = null,

    @Json(name = "ssid")
    val ssid: String? = null,

    @Json(name = "rssi")
    val rssi: Int? = null,

    @Json(name = "mac_address")
    val macAddress: String? = null,

    @Json(name = "ip_address")
    val ipAddress: String? = null,

    override var rawResponse: String? = null
) : RobResponse()
