/*
 * Gson model pairing a feature name with a minimum firmware version string.
 */
package com.zensavo.modiottuya.appliancecapabilities.model.local

import com.google.gson.annotations.SerializedName

internal data class ApplianceCapabilitiesCompatibilityFeatureLocalModel(
    @SerializedName("name") val name: String,
    @SerializedName("minFirmwareVersion") val minFirmwareVersion: String
)
