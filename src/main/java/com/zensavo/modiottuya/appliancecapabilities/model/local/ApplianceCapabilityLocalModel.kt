/*
 * Gson model of one capability, keyed by a universal id, with external send and report ids.
 */
package com.zensavo.modiottuya.appliancecapabilities.model.local

import com.google.gson.annotations.SerializedName

/**
 * In associatedValues each key lists the raw external values that mapExternalValues replaces with
 * that key.
 */
internal data class ApplianceCapabilityLocalModel(
    @SerializedName("universalId") val universalId: String,
    @SerializedName("external") val external: ApplianceCapabilityExternalSendReportModel,
    @SerializedName("unit") val unit: String?,
    @SerializedName("associatedValues") val associatedValues: Map<String, List<Any>>?,
    @SerializedName("range") val range: ApplianceCapabilityRange?,
    @SerializedName("properties") val properties: Map<String, Any>?
)
