package com.zensavo.dralalor.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The IoT definitions (AppModuleDefinitions case 24: the IoT managers, their data sources and the
 * pairing communication services), loaded once by IotModuleInitializer.
 */
val iotModules: List<Module> =
    listOf(module { AppModuleDefinitions(24).invoke(this) })
