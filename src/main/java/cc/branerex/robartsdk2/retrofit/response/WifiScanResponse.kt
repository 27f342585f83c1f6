/*
 * Describes one network from a Wi-Fi scan, as listed under "scan" in WIFIScanResultsResponse.
 * Every field is nullable and defaults to null. The JSON keys "bssid" and "channel" map to
 * macAddress and chnNr, and the object can be written into an Android Parcel.
 */
package cc.branerex.robartsdk2.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class WifiScanResponse(
    @Json(name = "ssid")
    val ssid: String? = null,

    @Json(name = "raw_ssid")
    val rawSsid: String? = null,

    @Json(name = "bssid")
    val macAddress: String? = null,

    @Json(name = "channel")
    val chnNr: Int? = null,

    @Json(name = "protocol")
    val protocol: String? = null,

    @Json(name = "pairwisecipher")
    val pairwiseCipher: String? = null,

    @Json(name = "groupcipher")
    val groupCipher: String? = null,

    @Json(name = "rssi")
    val rssi: Int? = null,

    override var rawResponse: String? = null
) : RobResponse()
