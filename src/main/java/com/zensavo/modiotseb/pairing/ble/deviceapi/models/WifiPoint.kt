/*
 * Gson model for one entry of a JSON list of Wi‑Fi access points.
 */
package com.zensavo.modiotseb.pairing.ble.deviceapi.models

import com.google.gson.annotations.SerializedName

/**
 * Only securityMode is nullable, so an entry may omit "security_mode" or send it as null.
 */
data class WifiPoint(
    @SerializedName("channel")
    val channel: Int,
    @SerializedName("rssi")
    val rssi: Int,
    @SerializedName("ssid")
    val ssid: String,
    @SerializedName("security_mode")
    val securityMode: String?
)
