/*
 * Registers AskPairingCodeViewModel in a Koin module as a factory built by
 * AskPairingCodeViewModelDefinition, and tags that definition as a view model.
 */
package com.zensavo.modpairingiotwithwebview.di

import com.zensavo.modpairingiotwithwebview.ui.askpairingcode.AskPairingCodeViewModel
import org.koin.android.viewmodel.dsl.setIsViewModel
import org.koin.core.module.Module

internal object AskPairingCodeModuleDeclaration : Function1<Module, Unit> {
    override fun invoke(module: Module): Unit =
            module.let {
        it.factory<AskPairingCodeViewModel>(definition = AskPairingCodeViewModelDefinition).also { it.setIsViewModel() }
    }
}
