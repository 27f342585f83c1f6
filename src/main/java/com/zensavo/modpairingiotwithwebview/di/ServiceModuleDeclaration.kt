/*
 * Declares the service-level bindings of a Koin module: the pairing interface and the IoT Rx
 * manager.
 */
package com.zensavo.modpairingiotwithwebview.di

import com.zensavo.modiot.api.rx.IotRxManager
import com.zensavo.modpairingiotwithwebview.pairing.service.PairingInterface
import org.koin.core.module.Module

internal object ServiceModuleDeclaration : Function1<Module, Unit> {
    override fun invoke(module: Module): Unit =
            module.let {
        // A factory, so each request builds a new PairingService.
        it.factory<PairingInterface>(definition = PairingServiceDefinition)
        // A single, so one IotRxManager is shared across resolutions.
        it.single<IotRxManager>(definition = IotRxManagerDefinition)
    }
}
