package com.zensavo.moduser.api.user.jwt.model

import com.google.gson.annotations.SerializedName

/**
 * Payload of the SFDC id token: the custom attributes carry the SFDC id and the RCU client id.
 */
data class SfdcJwtPayload(
    @SerializedName("custom_attributes") val customAttributes: CustomAttributes? = null
) {
    data class CustomAttributes(
        @SerializedName("sfdcId") val sfdcId: String? = null,
        @SerializedName("rcuClientId") val rcuClientId: String? = null
    )

    fun userRcuClientId(): String? = customAttributes?.rcuClientId
}
