package com.zensavo.dralalor.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Adding two Modules with + gives a list holding both of them.
 */
val iotModules: List<Module> =
    module { iotOnboardingModule } + module { iotCommonModule }
