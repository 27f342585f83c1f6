/*
 * Maps the robot's wifi status JSON to typed properties through a Moshi-generated adapter, reading
 * the keys status, ssid, rssi, mac_address and ip_address. Every property defaults to null, so a
 * key missing from the JSON leaves its value null. As a RobResponse it can also hold the raw
 * response text.
 */
package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable

import cc.branerex.robartsdk2.retrofit.response.RobResponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * Typed representation of the wifi status received from the robot.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class WIFIStatus(

        @Json(name = "status")
        val status: WIFIConnectionStatus? = null,

        @Json(name = "ssid")
        val ssid: String? = null,

        @Json(name = "rssi")
        val rssi: Int? = null,

        @Json(name = "mac_address")
        val macAddress: String? = null,

        @Json(name = "ip_address")
        val ipAddress: String? = null,
        override var rawResponse: String? = null
) : RobResponse(), Parcelable {
    /**
     * The empty companion object lets extension functions be declared as WIFIStatus.name.
     */
    companion object;
    /**
     * In the Builder, rawResponse is a private val that defaults to null, so it can only be
     * supplied when the Builder is constructed.
     */
    @Suppress("DEPRECATION")
    @Deprecated(message = "Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(
        var status: WIFIConnectionStatus? = null,
        var ssid: String? = null,
        var rssi: Int? = null,
        var macAddress: String? = null,
        var ipAddress: String? = null,
        private val rawResponse: String? = null
    ) : RobResponse.BaseResponseBuilder<Builder>()
}
