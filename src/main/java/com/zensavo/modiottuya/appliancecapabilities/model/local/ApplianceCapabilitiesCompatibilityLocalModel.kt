/*
 * Gson model grouping compatibility feature entries and named command maps, either list null when
 * absent from the JSON.
 */
package com.zensavo.modiottuya.appliancecapabilities.model.local

import com.google.gson.annotations.SerializedName

internal data class ApplianceCapabilitiesCompatibilityLocalModel(
    @SerializedName("features") val features: List<ApplianceCapabilitiesCompatibilityFeatureLocalModel>?,
    @SerializedName("mapCommands") val mapCommands: List<ApplianceCapabilitiesCompatibilityMapCommandLocalModel>?
)
