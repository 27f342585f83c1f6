package com.zensavo.dralalor.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The bodies of AppModuleDefinitions, loaded after the core modules and before the numbered use
 * case modules in allModules; case 24, the IoT definitions, is loaded by IotModuleInitializer
 * (iotModules).
 */
val featuresModules: List<Module> =
        (0..29).filter { it != 24 }.map { index -> module { AppModuleDefinitions(index).invoke(this) } }
