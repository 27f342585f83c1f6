/*
 * Gson-mapped policies error body that defaults to a fixed message and status -1 when built
 * without arguments.
 */
package com.zensavo.modiot.internal.entity

import com.google.gson.annotations.SerializedName

internal data class PoliciesErrorResponse(
    @SerializedName("message") val message: String = "Failed to get body for the successful response!",
    @SerializedName("httpStatusCode") val httpStatusCode: Int = -1,
)
