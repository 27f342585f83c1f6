/*
 * Describes one network found by a wifi scan: its name, raw name, BSSID, channel, protocol, cipher
 * names and signal strength, all nullable, so a network may have missing fields. It can be passed
 * between Android components as a Parcelable.
 */
package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * WIFIScanResult value-object
 * Simple data class to wrap information about a single wifi-network during a wifi-scan.
 */
@Parcelize
data class WIFIScanResult (
        val ssid: String?,
        val rawSsid: String?,
        val bssid: String?,
        val channel: Int?,
        val protocol: String?,
        val pairwiseChiper: String?,
        val groupChiper: String?,
        val rssi: Int?
) : Parcelable {
    /**
     * The empty companion object lets extension functions be declared as WIFIScanResult.name.
     */
    companion object;

    /**
     * Every Builder field is a mutable var that defaults to null, so an empty Builder leaves all
     * values unset.
     */
    @Suppress("DEPRECATION")
    @Deprecated(message = "Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(
        var ssid: String? = null,
        var rawSsid: String? = null,
        var bssid: String? = null,
        var channel: Int? = null,
        var protocol: String? = null,
        var pairwiseChiper: String? = null,
        var groupChiper: String? = null,
        var rssi: Int? = null
    )
}
