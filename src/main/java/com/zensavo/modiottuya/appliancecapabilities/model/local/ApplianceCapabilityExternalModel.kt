/*
 * Gson model of one external endpoint, pairing an id with a code.
 */
package com.zensavo.modiottuya.appliancecapabilities.model.local

import com.google.gson.annotations.SerializedName

internal data class ApplianceCapabilityExternalModel(
    @SerializedName("id") val id: String,
    @SerializedName("code") val code: String
)
