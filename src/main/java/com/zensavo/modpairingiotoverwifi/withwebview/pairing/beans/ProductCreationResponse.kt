package com.zensavo.modpairingiotoverwifi.withwebview.pairing.beans

import com.google.gson.annotations.SerializedName

/**
 * The message the product creation topic carries once the user's product is created; an [error] says it was not.
 */
data class ProductCreationResponse(
    @SerializedName("error")
    val error: String?
)
