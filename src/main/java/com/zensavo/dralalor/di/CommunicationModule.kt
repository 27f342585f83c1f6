/*
 * Wraps the network, IoT and bot-manager definition functions in one Koin module each.
 */
package com.zensavo.dralalor.di

import org.koin.core.module.Module
import org.koin.dsl.module

val communicationModules: List<Module> =
        listOf(
                module { networkApp() },
                module { iot() },
                module { botManager() }
        )
