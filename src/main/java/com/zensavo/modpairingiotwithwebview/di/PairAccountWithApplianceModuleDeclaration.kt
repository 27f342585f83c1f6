/*
 * Registers the three pair-account-with-appliance view models in one Koin module: the main one,
 * the success one and the error one. Each is a factory backed by its own definition object and
 * tagged as a view model.
 */
package com.zensavo.modpairingiotwithwebview.di

import com.zensavo.modpairingiotwithwebview.ui.pairaccountwithappliance.PairAccountWithApplianceViewModel
import com.zensavo.modpairingiotwithwebview.ui.pairaccountwithappliance.error.PairAccountWithApplianceErrorViewModel
import com.zensavo.modpairingiotwithwebview.ui.pairaccountwithappliance.success.PairAccountWithApplianceSuccessViewModel
import org.koin.android.viewmodel.dsl.setIsViewModel
import org.koin.core.module.Module

internal object PairAccountWithApplianceModuleDeclaration : Function1<Module, Unit> {
    override fun invoke(module: Module): Unit =
            module.let {
        // As factories, every resolution runs the definition again and yields a fresh instance.
        // setIsViewModel marks each definition for Koin's Android view-model support.
        it.factory<PairAccountWithApplianceViewModel>(definition = PairAccountWithApplianceViewModelDefinition).also { it.setIsViewModel() }
        it.factory<PairAccountWithApplianceSuccessViewModel>(definition = PairAccountWithApplianceSuccessViewModelDefinition).also { it.setIsViewModel() }
        it.factory<PairAccountWithApplianceErrorViewModel>(definition = PairAccountWithApplianceErrorViewModelDefinition).also { it.setIsViewModel() }
    }
}
