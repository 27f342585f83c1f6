/*
 * Creates the PairingInterface implementation. It passes PairingService a Gson configured to
 * decode DeviceAuthenticationStatusResponse with a custom deserializer, and five other
 * dependencies resolved by type from the current scope.
 */
package com.zensavo.modpairingiotwithwebview.di

import com.google.gson.GsonBuilder
import com.zensavo.modpairingiotwithwebview.pairing.beans.DeviceAuthenticationStatusResponse
import com.zensavo.modpairingiotwithwebview.pairing.service.DeviceAuthenticationResponseJsonDeserializer
import com.zensavo.modpairingiotwithwebview.pairing.service.PairingInterface
import com.zensavo.modpairingiotwithwebview.pairing.service.PairingService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PairingServiceDefinition : Function2<Scope, DefinitionParameters, PairingInterface> {
    /**
     * Unlike the view-model definitions, this ignores its parameters. A new Gson instance is built
     * on every call.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PairingInterface =
        (
            PairingService(
                scope.get(),
                GsonBuilder()
                    .registerTypeAdapter(
                        DeviceAuthenticationStatusResponse::class.java,
                        DeviceAuthenticationResponseJsonDeserializer()
                    )
                    .create(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )
        )
}
