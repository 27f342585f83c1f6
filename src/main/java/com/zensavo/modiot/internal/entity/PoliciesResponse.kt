/*
 * Gson-mapped policies reply naming a policy and a principal id.
 */
package com.zensavo.modiot.internal.entity

import com.google.gson.annotations.SerializedName

internal data class PoliciesResponse(
    @SerializedName("policyName") var policyName: String,
    @SerializedName("principalId") var principalId: String
)
