/*
 * Gson model of a numeric capability range: integer min, max and pitch plus a decreasing-order
 * flag.
 */
package com.zensavo.modiottuya.appliancecapabilities.model.local

import com.google.gson.annotations.SerializedName

data class ApplianceCapabilityRange(
    @SerializedName("min") val min: Int,
    @SerializedName("max") val max: Int,
    @SerializedName("pitch") val pitch: Int,
    @SerializedName("isDecreasing") val isDecreasing: Boolean
)
