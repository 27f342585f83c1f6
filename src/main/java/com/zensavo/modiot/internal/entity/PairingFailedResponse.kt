/*
 * Gson-mapped pairing error body that is also an Exception, with msg as its message.
 */
package com.zensavo.modiot.internal.entity

import com.google.gson.annotations.SerializedName

internal data class PairingFailedResponse(
        @SerializedName("msg") var msg: String,
        @SerializedName("httpStatusCode") var httpStatusCode: Int): Exception(msg)
