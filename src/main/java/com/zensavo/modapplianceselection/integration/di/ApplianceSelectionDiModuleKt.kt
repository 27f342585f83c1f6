@file:JvmName("ApplianceSelectionDiModuleKt")

package com.zensavo.modapplianceselection.integration.di

import org.koin.dsl.module

/**
 * Modules are empty; swapping them on toggle changes no bindings yet.
 */
val disabledFeatureModule = module {
}

val enabledFeatureModule = module {
}

val applianceSelectionCoreModule = module {
}

val applianceSelectionDataModule = module {
}

val applianceSelectionDomainModule = module {
}

val applianceSelectionIntegrationModule = module {
}
