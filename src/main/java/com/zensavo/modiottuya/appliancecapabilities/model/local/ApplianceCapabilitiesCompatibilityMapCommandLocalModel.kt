/*
 * Gson model that gives a name to a list of command entries read from one JSON object.
 */
package com.zensavo.modiottuya.appliancecapabilities.model.local

import com.google.gson.annotations.SerializedName

internal data class ApplianceCapabilitiesCompatibilityMapCommandLocalModel(
    @SerializedName("name") val name: String,
    @SerializedName("commands") val commands: List<ApplianceCapabilitiesCompatibilityMapCommandItemLocalModel>
)
