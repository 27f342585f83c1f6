/*
 * Gson-mapped unpairing request body carrying only the OpenID token.
 */
package com.zensavo.modiot.internal.entity

import com.google.gson.annotations.SerializedName

internal data class UnpairingRequest(@SerializedName("openIdToken") val openIdToken: String)
