/*
 * Holds one status-topic message. The registered deserializer fills it field by field, so isError
 * has no JSON key of its own and is set only when errorCode is non-zero.
 */
package com.zensavo.modiotseb.pairing.applianceconnection.service.beans

import com.google.gson.annotations.SerializedName

internal data class SubscribeStatusTopicResponse(
    val isError: Boolean,
    @SerializedName("deviceCode") val deviceCode: String,
    @SerializedName("thingType") val thingType: String,
    @SerializedName("serialNumber") val serialNumber: String,
    @SerializedName("accountId") val accountId: String,
    @SerializedName("status") val status: SubscribeStatus,
    @SerializedName("errorCode") val errorCode: Int,
    @SerializedName("message") val message: String
) {
    companion object
}
