/*
 * Gson-mapped request body pairing an OpenID token with a thing type.
 */
package com.zensavo.modiot.internal.entity

import com.google.gson.annotations.SerializedName

internal data class PoliciesRequest(
    @SerializedName("openIdToken") val openIdToken: String,
    @SerializedName("thingType") val thingType: String
)
