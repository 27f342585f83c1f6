/*
 * Gson model of one command entry, identified by id, with optional minimum firmware and protocol
 * version strings.
 */
package com.zensavo.modiottuya.appliancecapabilities.model.local

import com.google.gson.annotations.SerializedName

internal data class ApplianceCapabilitiesCompatibilityMapCommandItemLocalModel(
    @SerializedName("id") val id: String,
    @SerializedName("minFirmwareVersion") val minFirmwareVersion: String?,
    @SerializedName("protocolVersion") val protocolVersion: String?
)
