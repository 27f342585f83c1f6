package com.zensavo.modconfiguration.api.repository.model.sharedmodel

import com.google.gson.annotations.SerializedName

/**
 * [Capacity] corresponds to the [quantity] and [unit] of this quantity.
 */
data class Capacity(
        @SerializedName("quantity") val quantity: String,
        @SerializedName("unit") val unit: String
)
