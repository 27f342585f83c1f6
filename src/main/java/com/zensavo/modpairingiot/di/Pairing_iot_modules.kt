package com.zensavo.modpairingiot.di

import com.zensavo.modpairingiot.utils.IotPairingActivityForResultHelper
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
 * Core modules are appended so this module list alone is enough for the core layer.
 */
val baseModules = listOf(module) + com.zensavo.modpairingiotcore.di.coreModules

/**
 * Adds the over-wifi modules on top of the base list.
 */
val pairingIotModules = baseModules + com.zensavo.modpairingiotoverwifi.di.modules
