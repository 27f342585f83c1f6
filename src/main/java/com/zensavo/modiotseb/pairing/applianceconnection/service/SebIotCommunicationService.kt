/*
 * Holds the IoT manager and the optional collaborators a pairing run needs, and builds one Gson
 * instance that decodes SubscribeStatusTopicResponse through
 * SebSubscribeStatusResponseJsonDeserializer. The companion also builds the device auth flow
 * address from a base, a country and a language.
 */
package com.zensavo.modiotseb.pairing.applianceconnection.service

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modcore.iot.pairing.salesforce.SalesforceInterface
import com.zensavo.modcore.iot.pairing.salesforce.service.UserServiceInterface
import com.zensavo.modiot.api.rx.IotRxManager
import com.zensavo.modiotseb.pairing.applianceconnection.service.beans.SubscribeStatusTopicResponse

internal class SebIotCommunicationService(
    val iotManager: IotRxManager,
    val environment: EnvironmentInterface?,
    val salesforce: SalesforceInterface?,
    val userService: UserServiceInterface?,
    val appliance: ApplianceInterface?,
    val errorHandler: PairingErrorHandler?,
    gsonBuilder: GsonBuilder
) {
    val gson: Gson

    init {
        // The adapter must be registered before create(), because the Gson built there keeps only
        // the adapters present at that moment. The registration also stays on the caller's
        // builder.
        gsonBuilder.registerTypeAdapter(SubscribeStatusTopicResponse::class.java, SebSubscribeStatusResponseJsonDeserializer())
        gson = gsonBuilder.create()
    }

    /**
     * Maps a message's httpStatusCode field to an Int.
     */
    data class ListenToProductCreateMessage(@SerializedName("httpStatusCode") val httpStatusCode: Int)

    companion object {
        /**
         * Country comes before language in the path even though language is the earlier parameter:
         * base "B", language "fr", country "FR" gives "B/FR/fr/deviceAuthFlow/". A base that
         * already ends in "/" is not trimmed.
         */
        fun buildDeviceAuthFlowUrl(baseUrl: String, language: String, country: String): String {
            val sb = StringBuilder()
            sb.append(baseUrl)
            sb.append("/")
            sb.append(country)
            sb.append("/")
            sb.append(language)
            sb.append("/")
            sb.append("deviceAuthFlow")
            sb.append("/")
            return sb.toString()
        }
    }
}
