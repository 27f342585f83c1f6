/*
 * Turns a device authentication status JSON object into a DeviceAuthenticationStatusResponse. It
 * reads five string fields and an integer error code, and derives the error flag from that code.
 */
package com.zensavo.modpairingiotoverwifi.withwebview.pairing.service

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zensavo.modpairingiotoverwifi.withwebview.pairing.beans.DeviceAuthenticationStatusResponse

import java.lang.reflect.Type

class DeviceAuthenticationResponseJsonDeserializer : JsonDeserializer<DeviceAuthenticationStatusResponse> {
    /**
     * Both a missing key and an explicit JSON null give "", so the response never holds null
     * strings.
     */
    private fun JsonObject.getStringOrEmpty(key: String) = this.get(key)?.takeUnless { it.isJsonNull }?.asString ?: ""

    override fun deserialize(json: JsonElement, type: Type?, context: JsonDeserializationContext?) = json.asJsonObject!!.run {
        // A missing error code means no error
        val code = get("errorCode")?.takeUnless { it.isJsonNull }?.asInt ?: 0
        // The error flag is code != 0, so {"errorCode": 3} gives (true, 3), while an absent or
        // null errorCode gives (false, 0).
        DeviceAuthenticationStatusResponse(
            getStringOrEmpty("deviceCode"),
            getStringOrEmpty("thingType"),
            getStringOrEmpty("serialNumber"),
            getStringOrEmpty("accountId"),
            getStringOrEmpty("status"),
            code != 0,
            code
        )
    }
}
