package com.zensavo.modconfiguration.integration.di

import org.koin.dsl.module

val integrationModule = module {
}

val serviceModule = module {
    // The service is initialised once when Koin first resolves it, so consumers always receive an
    // initialised instance.
    single { ConfigurationServiceImpl().also { it.init() } as ConfigurationService<Any> }
}

val enabledModule = module {
    single { EnabledModuleStub() as ImplementedModuleToEnable }
}

val disabledModule = module {
    single { DisabledModuleStub() as ImplementedModuleToDisable }
}
