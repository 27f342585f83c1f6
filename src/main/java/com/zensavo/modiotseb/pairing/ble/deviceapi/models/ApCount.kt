/*
 * Gson model for a JSON object whose "ap_count" key holds an integer.
 */
package com.zensavo.modiotseb.pairing.ble.deviceapi.models

import com.google.gson.annotations.SerializedName

data class ApCount(
    @SerializedName("ap_count")
    val apCount: Int
)
