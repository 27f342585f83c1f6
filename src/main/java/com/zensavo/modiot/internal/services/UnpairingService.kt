package com.zensavo.modiot.internal.services

import com.google.gson.Gson
import com.zensavo.modiot.api.config.IotEnvironment
import com.zensavo.modiot.internal.aws.UnpairingRepository
import com.zensavo.modiot.internal.di.IotSdkScope

/**
 * Holds the stored authentication, environment, unpairing repository and JSON parser used to
 * unpair appliances, one instance per SDK scope.
 */
@IotSdkScope
internal class UnpairingService constructor(
    private val authenticationStore: AuthenticationStore,
    private val environment: IotEnvironment,
    private val unpairingRepository: UnpairingRepository,
    val gson: Gson
)
