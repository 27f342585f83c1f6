/*
 * Calls the platform's unpair endpoint for one thing and turns the HTTP response into a Result.
 */
package com.zensavo.modiot.internal.services

import com.google.gson.Gson
import com.zensavo.modiot.api.config.IotEnvironment
import com.zensavo.modiot.internal.aws.UnpairingRepository
import com.zensavo.modiot.internal.di.IotSdkScope
import com.zensavo.modiot.internal.entity.UnpairingErrorResponse
import com.zensavo.modiot.internal.entity.UnpairingRequest
import com.zensavo.modiot.util.Result

@IotSdkScope
internal class UnpairingService constructor(
    private val authenticationStore: AuthenticationStore,
    private val environment: IotEnvironment,
    private val unpairingRepository: UnpairingRepository,
    val gson: Gson
) {

    /**
     * Asks the platform to unpair the signed in user's thing; an error status is a failure holding
     * the server's message and status.
     */
    fun unpairAppliance(thingType: String, assetId: String): Result<UnpairingErrorResponse, Unit> {
        // execute() blocks the calling thread until the server answers. The !! throws
        // NullPointerException when no token is stored.
        val response = unpairingRepository.unpairAppliance(environment.iotPlatform.version, thingType, assetId,
            UnpairingRequest(authenticationStore.token!!)).execute()
        // Any 2xx status is a success and its body is ignored. Otherwise the error body is parsed.
        // When it is missing or empty, which Gson reads as null, the response message and code are
        // used instead, for example ("Not Found", 404).
        return if (response.isSuccessful) Result.Success(Unit)
        else Result.Fail(response.errorBody()?.charStream()?.let { gson.fromJson(it, UnpairingErrorResponse::class.java) }
            ?: UnpairingErrorResponse(response.message(), response.code()))
    }
}
