/*
 * Registers FindPairingCodeViewModel in a Koin module as a factory, built by
 * FindPairingCodeViewModelDefinition and tagged as a view model.
 */
package com.zensavo.modpairingiotwithwebview.di

import com.zensavo.modpairingiotwithwebview.ui.findpairingcode.FindPairingCodeViewModel
import org.koin.android.viewmodel.dsl.setIsViewModel
import org.koin.core.module.Module

internal object TurnOnProductModuleDeclaration : Function1<Module, Unit> {
    override fun invoke(module: Module): Unit =
            module.let {
        it.factory<FindPairingCodeViewModel>(definition = FindPairingCodeViewModelDefinition).also { it.setIsViewModel() }
    }
}
