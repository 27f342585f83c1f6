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

val selectionModule3 = module {
}

val selectionModule4 = module {
}

val selectionModule5 = module {
}

val selectionModule6 = module {
}
