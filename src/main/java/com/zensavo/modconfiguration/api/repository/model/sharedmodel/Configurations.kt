package com.zensavo.modconfiguration.api.repository.model.sharedmodel

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import java.util.ArrayList

/**
 * Realm List version of [Configuration]
 *
 * @see [Configuration]
 */
data class Configurations(
        @SerializedName("rcuClientId") val rcuClientId: String,
        @SerializedName("availableDomains") val availableDomains: RealmList<String>,
        @SerializedName("availableMarkets") val availableMarkets: RealmList<String>,
        @SerializedName("mustUpgrade") val mustUpgrade: Boolean,
        @SerializedName("shouldUpgrade") val shouldUpgrade: Boolean,

        @Suppress("MemberVisibilityCanBePrivate")
        @SerializedName("markets") val markets: ArrayList<Market>,
        @SerializedName("fallback") val fallback: Fallback,

        @SerializedName("specificFields") var specificFields: JsonObject?,

        @SerializedName("apimUrl") val apimUrl: String?,
        @SerializedName("apimSubscriptionKey") val apimSubscriptionKey: String?
)
