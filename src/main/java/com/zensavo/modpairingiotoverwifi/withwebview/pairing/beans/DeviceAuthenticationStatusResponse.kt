/*
 * Gson model of a device authentication status reply. The raw status string is mapped onto
 * DeviceAuthenticationStatus.
 */
package com.zensavo.modpairingiotoverwifi.withwebview.pairing.beans

import com.google.gson.annotations.SerializedName

data class DeviceAuthenticationStatusResponse(
    @SerializedName("deviceCode")
    val deviceCode: String,

    @SerializedName("thingType")
    val thingType: String,

    @SerializedName("serialNumber")
    val serialNumber: String,

    @SerializedName("accountId")
    val accountId: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("isError")
    val isError: Boolean,

    @SerializedName("errorCode")
    val errorCode: Int
) {

    /**
     * The match against constant names is exact and case-sensitive. "COMPLETED" gives COMPLETED,
     * while "completed" or any unknown value gives UNKNOWN. The value is recomputed on each read.
     */
    val authenticationStatus: DeviceAuthenticationStatus
        get() = DeviceAuthenticationStatus.values().firstOrNull { it.name == status } ?: DeviceAuthenticationStatus.UNKNOWN

    /**
     * Covers the same seven properties as the generated equals, in a different order starting with
     * isError, so equal objects still hash equally.
     */
    override fun hashCode(): Int {
        var result = isError.hashCode()
        result = result * 31 + errorCode.hashCode()
        result = result * 31 + deviceCode.hashCode()
        result = result * 31 + thingType.hashCode()
        result = result * 31 + serialNumber.hashCode()
        result = result * 31 + accountId.hashCode()
        result = result * 31 + status.hashCode()
        return result
    }

    override fun toString(): String =
        "DeviceAuthenticationStatusResponse(isError=$isError, errorCode=$errorCode, deviceCode=$deviceCode, " +
            "thingType=$thingType, serialNumber=$serialNumber, accountId=$accountId, status=$status)"
}
