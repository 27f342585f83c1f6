package com.zensavo.modiotseb.pairing.ble.deviceapi.models

import com.google.gson.annotations.SerializedName

/**
 * Wraps the device's "public_key" JSON value as an unparsed string.
 */
data class BlePublicKey(
    @SerializedName("public_key")
    val publicKey: String
)
