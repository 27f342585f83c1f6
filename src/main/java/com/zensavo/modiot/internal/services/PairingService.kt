package com.zensavo.modiot.internal.services

import com.google.gson.Gson
import com.zensavo.modiot.api.config.IotConfig
import com.zensavo.modiot.api.config.IotEnvironment
import com.zensavo.modiot.internal.aws.PoliciesRepository
import com.zensavo.modiot.internal.di.IotSdkScope
import com.zensavo.modiot.internal.mqtt.MqttWrapper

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
)
