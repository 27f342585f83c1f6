/*
 * Gson model pairing a capability's send and report endpoints, either null when the JSON lacks it.
 */
package com.zensavo.modiottuya.appliancecapabilities.model.local

import com.google.gson.annotations.SerializedName

internal data class ApplianceCapabilityExternalSendReportModel(
    @SerializedName("send") val send: ApplianceCapabilityExternalModel?,
    @SerializedName("report") val report: ApplianceCapabilityExternalModel?
)
