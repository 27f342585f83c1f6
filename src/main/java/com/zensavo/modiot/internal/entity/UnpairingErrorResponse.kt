/*
 * Gson-mapped unpairing error body holding a message and an HTTP status code.
 */
package com.zensavo.modiot.internal.entity

import com.google.gson.annotations.SerializedName

internal data class UnpairingErrorResponse(
    @SerializedName("message") var message: String,
    @SerializedName("httpStatusCode") var httpStatusCode: Int
)
