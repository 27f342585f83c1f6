/*
 * Turns a status-topic JSON object into a SubscribeStatusTopicResponse by hand rather than by
 * field reflection. Absent or null string fields become empty strings, the status text is mapped
 * onto SubscribeStatus, and isError is derived from errorCode. SebIotCommunicationService
 * registers this class on its Gson builder.
 */
package com.zensavo.modiotseb.pairing.applianceconnection.service

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zensavo.modiotseb.pairing.applianceconnection.service.beans.SubscribeStatus
import com.zensavo.modiotseb.pairing.applianceconnection.service.beans.SubscribeStatusTopicResponse
import java.lang.reflect.Type

internal class SebSubscribeStatusResponseJsonDeserializer : JsonDeserializer<SubscribeStatusTopicResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SubscribeStatusTopicResponse {
        val result: SubscribeStatusTopicResponse
        // asJsonObject throws IllegalStateException when the element is not a JSON object, so
        // arrays and primitives fail here.
        val jsonObject = json.asJsonObject!!
        // A missing or null errorCode counts as 0, and only a non-zero code marks the response as an
        // error.
        val errorCode = jsonObject["errorCode"]?.takeIf { !it.isJsonNull }?.asInt ?: 0
        val deviceCode = getStringOrEmpty(jsonObject, "deviceCode")
        val thingType = getStringOrEmpty(jsonObject, "thingType")
        val serialNumber = getStringOrEmpty(jsonObject, "serialNumber")
        val accountId = getStringOrEmpty(jsonObject, "accountId")
        val status = getStringOrEmpty(jsonObject, "status")
        val message = getStringOrEmpty(jsonObject, "message")
        // The match against enum names is exact and case-sensitive: "COMPLETED" gives COMPLETED,
        // but "completed", an unlisted value or a missing status ("" from getStringOrEmpty) leaves
        // UNKNOWN.
        var subscribeStatus = SubscribeStatus.UNKNOWN
        for (subscribeStatusFromJson in SubscribeStatus.values()) {
            if (subscribeStatusFromJson.name.equals(status)) {
                subscribeStatus = subscribeStatusFromJson
                break
            }
        }
        // isError is computed, not read from the JSON. For example, errorCode 42 gives isError
        // true, and an absent errorCode gives 0 and false.
        result = SubscribeStatusTopicResponse(
            errorCode != 0,
            deviceCode,
            thingType,
            serialNumber,
            accountId,
            subscribeStatus,
            errorCode,
            message
        )
        return result
    }

    companion object {
        /**
         * A missing key or a JSON null gives "" rather than null, so callers never see null strings.
         */
        fun getStringOrEmpty(jsonObject: JsonObject, key: String): String {
            var result: String? = ""
            val jsonElement = jsonObject[key]
            if (jsonElement != null && !jsonElement.isJsonNull) {
                // A JSON number or boolean comes back as its text. An object or array makes
                // asString throw.
                result = jsonElement.asString
            }
            return result ?: ""
        }
    }
}
