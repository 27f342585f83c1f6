package com.zensavo.modconfiguration.api.repository.model.sharedmodel

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * [BestMarket] corresponds to the best localization available chosen from a list of available
 * markets.
 */
data class BestMarket(
        @SerializedName("name") val name: String,
        @SerializedName("profilePerimeter") val profilePerimeter: String,
        @SerializedName("rcuBaseUrl") val rcuBaseUrl: String,
        @SerializedName("rcuMarket") val rcuMarket: String?,
        @SerializedName("rcuBrand") val rcuBrand: String?,
        @SerializedName("isAccountMandatory") val isAccountMandatory: Boolean,

        @Suppress("MemberVisibilityCanBePrivate")
        @SerializedName("bestLocale") val bestLocale: Localization,
        @SerializedName("defaultAppliances") val defaultAppliances: List<DefaultAppliance>?,
        @SerializedName("domains") val domains: List<Domains>,

        @SerializedName("specificFields") var specificFields: JsonObject?
)
