/*
 * Gson model holding the integer "device_st" status read from JSON.
 */
package com.zensavo.modiotseb.pairing.ble.deviceapi.models

import com.google.gson.annotations.SerializedName

data class BleDeviceStatus(
    @SerializedName("device_st")
    val deviceStatus: Int
)
