/*
 * Gson writes these five string fields under the matching JSON keys as the finalize-pairing
 * request body.
 */
package com.zensavo.modiotseb.pairing.applianceconnection.service.beans

import com.google.gson.annotations.SerializedName

internal data class FinalizePairingBody(
    @SerializedName("deviceCode") val deviceCode: String,
    @SerializedName("openIdToken") val openIdToken: String,
    @SerializedName("accessToken") val accessToken: String,
    @SerializedName("appliance") val appliance: String,
    @SerializedName("name") val name: String
)
