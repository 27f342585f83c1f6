package com.zensavo.modconfiguration.api.repository.model.sharedmodel

import com.google.gson.annotations.SerializedName

/**
 * [DefaultAppliance] corresponds to the default appliance associated to a [domain]
 * with a specific [capacity]
 */
data class DefaultAppliance(
        @SerializedName("domain") val domain: String?,
        @SerializedName("applianceId") val applianceId: String?,
        @SerializedName("capacity") val capacity: Capacity?
)
