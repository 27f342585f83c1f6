/*
 * Gson writes these five strings as the status-ready publish body, including the language, market
 * and API key.
 */
package com.zensavo.modiotseb.pairing.applianceconnection.service.beans

import com.google.gson.annotations.SerializedName

internal data class PublishStatusReadyBody(
    @SerializedName("deviceCode") val deviceCode: String,
    @SerializedName("lang") val lang: String,
    @SerializedName("market") val market: String,
    @SerializedName("apiKey") val apiKey: String,
    @SerializedName("appliance") val appliance: String
)
