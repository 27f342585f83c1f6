/*
 * Builds a DeviceAuthenticationStatusResponse from a Gson JSON object, reading each field through
 * two private extension helpers that return defaults for absent or JSON-null fields. The error
 * flag is derived from the error code, not read from the JSON.
 */
package com.zensavo.modpairingiotwithwebview.pairing.service

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zensavo.modpairingiotwithwebview.pairing.beans.DeviceAuthenticationStatusResponse
import java.lang.reflect.Type

/**
 * Deserializer to convert a device authentication status response JsonElement into a DeviceAuthenticationStatusResponse object [DeviceAuthenticationStatusResponse].
 */
class DeviceAuthenticationResponseJsonDeserializer: JsonDeserializer<DeviceAuthenticationStatusResponse> {

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): DeviceAuthenticationStatusResponse {
        // Gson throws IllegalStateException here if the element is not a JSON object.
        val jsonObject = json.asJsonObject
        val errorCode = jsonObject.getIntOnJson("errorCode")

        // isError is derived from errorCode: {"errorCode":3} gives true, while 0 or a missing code
        // gives false.
        return DeviceAuthenticationStatusResponse(
                isError = errorCode != 0, //0 for no error
                errorCode = errorCode,
                deviceCode = jsonObject.getStringOnJson("deviceCode"),
                thingType = jsonObject.getStringOnJson("thingType"),
                serialNumber = jsonObject.getStringOnJson("serialNumber"),
                accountId = jsonObject.getStringOnJson("accountId"),
                status = jsonObject.getStringOnJson("status")
        )
    }

    private fun JsonObject.getStringOnJson(fieldName: String): String {
        // An absent or null field yields "", so an absent status resolves to UNKNOWN through
        // fromString.
        return this[fieldName]?.takeIf { !it.isJsonNull }?.asString ?: ""
    }

    private fun JsonObject.getIntOnJson(fieldName: String): Int {
        // An absent or null field yields 0, which the caller treats as no error.
        return this[fieldName]?.takeIf { !it.isJsonNull }?.asInt ?: 0
    }

}
