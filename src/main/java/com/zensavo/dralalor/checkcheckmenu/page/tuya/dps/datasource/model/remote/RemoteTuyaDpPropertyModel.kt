/*
 * Gson model of a data point's property description; every field except type is nullable, and type
 * defaults to "raw", which maps to RawType.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.model.remote

import com.google.gson.annotations.SerializedName

data class RemoteTuyaDpPropertyModel (
    @SerializedName("type") val type: String = "raw",
    @SerializedName("range") val range: List<String>? = null,
    @SerializedName("label") val label: List<String>? = null,
    @SerializedName("min") val min: Int? = null,
    @SerializedName("max") val max: Int? = null,
    @SerializedName("scale") val scale: Int? = null,
    @SerializedName("step") val step: Int? = null,
    @SerializedName("unit") val unit: String? = null,
)
