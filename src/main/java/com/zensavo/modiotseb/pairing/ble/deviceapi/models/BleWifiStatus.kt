/*
 * Gson model holding the integer "wifi_st" status read from JSON.
 */
package com.zensavo.modiotseb.pairing.ble.deviceapi.models

import com.google.gson.annotations.SerializedName

data class BleWifiStatus(
    @SerializedName("wifi_st")
    val wifiStatus: Int
)
