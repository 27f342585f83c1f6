/*
 * Describes one market of the configuration, each property read by Gson from the JSON key in its
 * SerializedName.
 */
package com.zensavo.modconfiguration.api.repository.model.sharedmodel

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * rcuMarket, rcuBrand and defaultAppliances are nullable; specificFields holds extra per-market
 * keys untyped and, being a var, can be replaced after parsing.
 */
data class Market(
    @SerializedName("name")
    val name: String,
    @SerializedName("profilePerimeter")
    val profilePerimeter: String,
    @SerializedName("rcuBaseUrl")
    val rcuBaseUrl: String,
    @SerializedName("rcuMarket")
    val rcuMarket: String?,
    @SerializedName("rcuBrand")
    val rcuBrand: String?,
    @SerializedName("isAccountMandatory")
    val isAccountMandatory: Boolean,
    @SerializedName("locales")
    val locales: List<Localization>,
    @SerializedName("defaultAppliances")
    val defaultAppliances: List<DefaultAppliance>?,
    @SerializedName("domains")
    val domains: List<Domains>,
    @SerializedName("specificFields")
    var specificFields: JsonObject? = null,
)
