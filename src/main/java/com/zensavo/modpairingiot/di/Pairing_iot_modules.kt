package com.zensavo.modpairingiot.di

import app.pairing.di2.PairingIotFactoryFunction
import com.zensavo.modcore.iot.pairing.appliancewificommunication.repository.ApplianceWifiCommunicationDataSourceInitializerContract
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionInitializerContract
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.ProductConnectionInitializerContract
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.WifiListSelectionInitializerContract
import com.zensavo.modcore.iot.pairing.salesforce.service.UserServiceInterface
import com.zensavo.modpairingiot.configuration.PairingIotModuleConfiguration
import com.zensavo.modpairingiot.utils.IotPairingActivityForResultHelper
import com.zensavo.modpairingiotcore.appliance.ApplianceSelectionInPairingInterface
import com.zensavo.modpairingiotcore.error.StepByStepPairingErrorDataInterface
import com.zensavo.modpairingiotcore.error.StepByStepPairingErrorUIInterface
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.help.HelpInterface
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.module

// Declared first so that it is initialized before the module lists below use it
private val module: Module = module {
    // Registered as a single instance, so every injection shares one helper.
    single {
        IotPairingActivityForResultHelper()
    }
}

/**
 * The dependency of the given kind that the app's `PairingIotModuleConfiguration` (registered by
 * the app) holds, read when it is first asked for. Without a configuration there is none, so
 * `getOrNull` gives null as it does for an unset optional service.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> configured(kind: Int): Definition<T> = { parameters ->
    getOrNull<PairingIotModuleConfiguration>()?.let { PairingIotFactoryFunction(it, kind).invoke(this, parameters) } as T
}

/**
 * The pairing contracts, each given by the app's service in the module configuration.
 */
private val configurationModule: Module = module {
    factory(definition = configured<PairingIotEventCollectorInterface>(2))
    factory(definition = configured<ApplianceWifiCommunicationDataSourceInitializerContract>(3))
    factory(definition = configured<ApplianceConnectionInitializerContract>(4))
    factory(definition = configured<ProductConnectionInitializerContract>(5))
    factory(definition = configured<WifiListSelectionInitializerContract>(6))
    factory(definition = configured<HelpInterface>(7))
    factory(definition = configured<ApplianceSelectionInPairingInterface>(8))
    // The only single: every resolution shares one user service.
    single(definition = configured<UserServiceInterface>(9))
    factory(definition = configured<StepByStepPairingErrorDataInterface>(0))
    factory(definition = configured<StepByStepPairingErrorUIInterface>(1))
}

/**
 * Core modules are appended so this module list alone is enough for the core layer.
 */
val baseModules = listOf(module, configurationModule) + com.zensavo.modpairingiotcore.di.coreModules

/**
 * Adds the over-wifi modules on top of the base list.
 */
val pairingIotModules = baseModules + com.zensavo.modpairingiotoverwifi.di.modules
