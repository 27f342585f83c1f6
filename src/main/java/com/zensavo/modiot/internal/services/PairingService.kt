package com.zensavo.modiot.internal.services

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.zensavo.modiot.api.config.IotConfig
import com.zensavo.modiot.api.config.IotEnvironment
import com.zensavo.modiot.internal.aws.PoliciesRepository
import com.zensavo.modiot.internal.di.IotSdkScope
import com.zensavo.modiot.internal.entity.PoliciesErrorResponse
import com.zensavo.modiot.internal.entity.PoliciesRequest
import com.zensavo.modiot.internal.entity.PoliciesResponse
import com.zensavo.modiot.internal.mqtt.MqttWrapper
import com.zensavo.modiot.util.Result

/**
 * Holds the configuration, MQTT access, stored authentication, environment, policy repository and
 * JSON parser used for pairing, one instance per SDK scope.
 */
@IotSdkScope
internal class PairingService constructor(
    config: IotConfig,
    mqttWrapper: MqttWrapper,
    private val authenticationStore: AuthenticationStore,
    private val environment: IotEnvironment,
    private val policiesRepository: PoliciesRepository,
    private val gson: Gson
) {

    /**
     * Asks the platform to attach the IoT policies of the thing type to the signed in user; a
     * success without body is a failure with the default error, an error status is a failure
     * holding the status and message.
     */
    fun attachPolicies(thingType: String): Result<PoliciesErrorResponse, PoliciesResponse> {
        val response = policiesRepository.updatePolicies(environment.iotPlatform.version,
            PoliciesRequest(authenticationStore.token!!, thingType)).execute()
        val body = response.body()
        return when {
            response.isSuccessful && body != null -> Result.Success(body)
            response.isSuccessful -> Result.Fail(PoliciesErrorResponse())
            else -> Result.Fail(response.errorBody()?.charStream()?.let {
                try { gson.fromJson(it, PoliciesErrorResponse::class.java) } catch (e: JsonParseException) { null } }
                ?.takeIf { it.httpStatusCode != -1 } ?: PoliciesErrorResponse(response.message(), response.code()))
        }
    }
}
