package com.zensavo.modconfiguration.api.repository.model.sharedmodel

import com.google.gson.annotations.SerializedName

/**
 * [Domains] describes an available domain.
 */
data class Domains(
        @SerializedName("domainKey") val domainKey: String,
        @SerializedName("order") val order: Int?,
        @SerializedName("defaultApplianceId") val defaultApplianceId: String,
        @SerializedName("personalizedAdaptationEnabled") val personalizedAdaptationEnabled: Boolean,
        @SerializedName("ugcEnabled") val ugcEnabled: Boolean
)
