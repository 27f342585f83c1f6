/*
 * Gson request body for finalizing pairing. It combines the device code, OpenID and access tokens,
 * API key, market, language, appliance, name and an optional device identifier.
 */
package com.zensavo.modpairingiotoverwifi.withwebview.pairing.beans

import com.google.gson.annotations.SerializedName

data class PairingFinalizeBody(
    @SerializedName("deviceCode")
    val deviceCode: String,

    @SerializedName("openIdToken")
    val openIdToken: String,

    @SerializedName("accessToken")
    val accessToken: String,

    @SerializedName("apiKey")
    val apiKey: String,

    @SerializedName("market")
    val market: String,

    @SerializedName("lang")
    val lang: String,

    @SerializedName("appliance")
    val appliance: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("identifier")
    val identifier: DeviceIdentifier?
)
