package com.zensavo.modconfiguration.api.repository.model.sharedmodel

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * [Configuration] corresponds to the data's collection produced by the server
 *  - Market data such as available markets and defined fallback
 *  - Best available Market
 *  - Domains
 *  - Web URLs
 */
data class Configuration(
        @SerializedName("rcuClientId") val rcuClientId: String,
        @SerializedName("availableDomains") val availableDomains: List<String>,
        @SerializedName("availableMarkets") val availableMarkets: List<String>,
        @SerializedName("mustUpgrade") val mustUpgrade: Boolean,
        @SerializedName("shouldUpgrade") val shouldUpgrade: Boolean,

        @Suppress("MemberVisibilityCanBePrivate")
        @SerializedName("bestMatchMarket") val bestMatchMarket: BestMarket,
        @SerializedName("fallback") val fallback: Fallback,

        @SerializedName("specificFields") var specificFields: JsonObject?,

        @SerializedName("apimUrl") val apimUrl: String?,
        @SerializedName("apimSubscriptionKey") val apimSubscriptionKey: String?
)
