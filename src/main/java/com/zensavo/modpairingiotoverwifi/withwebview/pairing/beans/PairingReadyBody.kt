/*
 * Gson request body with the device code, market, language, API key and appliance.
 */
package com.zensavo.modpairingiotoverwifi.withwebview.pairing.beans

import com.google.gson.annotations.SerializedName

data class PairingReadyBody(
    @SerializedName("deviceCode") val deviceCode: String,
    @SerializedName("market") val market: String,
    @SerializedName("lang") val lang: String,
    @SerializedName("apiKey") val apiKey: String,
    @SerializedName("appliance") val appliance: String
) {
    /**
     * Always null and declared outside the constructor, so the generated equals ignores it.
     */
    @SerializedName("country")
    @Suppress("unused")
    val country: String? = null

    /**
     * Folds country in at the fourth position. It contributes 0 because it is always null, so the
     * hash stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = deviceCode.hashCode()
        result = result * 31 + market.hashCode()
        result = result * 31 + lang.hashCode()
        result = result * 31 + (country?.hashCode() ?: 0)
        result = result * 31 + apiKey.hashCode()
        result = result * 31 + appliance.hashCode()
        return result
    }

    override fun toString(): String =
        "PairingReadyBody(deviceCode=$deviceCode, market=$market, lang=$lang, country=$country, " +
            "apiKey=$apiKey, appliance=$appliance)"
}
