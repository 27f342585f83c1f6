/*
 * Builds one Koin module per configuration definition function, covering API, network, AWS and
 * authorization settings, configurations, initialization, user, navigation, appliance selection
 * and locale, in declaration order.
 */
package com.zensavo.dralalor.di

import org.koin.core.module.Module
import org.koin.dsl.module

val configurationModules: List<Module> =
        listOf(
                module { apiConfig() },
                module { networkModuleSettings() },
                module { awsSettings() },
                module { authorizationSettings() },
                module { networkModules() },
                module { configurations() },
                module { initialization() },
                module { user() },
                module { navigationManager() },
                module { applianceSelection() },
                module { locale() }
        )
