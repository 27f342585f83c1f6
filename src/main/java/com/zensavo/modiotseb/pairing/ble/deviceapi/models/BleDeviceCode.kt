/*
 * Gson model pairing a "device_code" string with its integer "code_st" status.
 */
package com.zensavo.modiotseb.pairing.ble.deviceapi.models

import com.google.gson.annotations.SerializedName

data class BleDeviceCode(
    @SerializedName("device_code")
    val deviceCode: String,
    @SerializedName("code_st")
    val codeStatus: Int
)
