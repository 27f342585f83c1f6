/*
 * Gson model of the top-level capability document: a source tag, the capability list and optional
 * compatibility data.
 */
package com.zensavo.modiottuya.appliancecapabilities.model.local

import com.google.gson.annotations.SerializedName

internal data class ApplianceCapabilitiesRootLocalModel(
    @SerializedName("iotSource") val iotSource: String,
    @SerializedName("capabilities") val capabilities: List<ApplianceCapabilityLocalModel>,
    @SerializedName("compatibilities") val compatibilities: ApplianceCapabilitiesCompatibilityLocalModel?
)
