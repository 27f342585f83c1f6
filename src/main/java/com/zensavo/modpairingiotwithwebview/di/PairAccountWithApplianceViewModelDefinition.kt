/*
 * Builds PairAccountWithApplianceViewModel for Koin. The application and the last dependency come
 * from the scope running the definition, while the other five come from the scope whose id is the
 * first definition parameter.
 */
package com.zensavo.modpairingiotwithwebview.di

import com.zensavo.modpairingiotwithwebview.ui.pairaccountwithappliance.PairAccountWithApplianceViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The caller must pass that scope id first. Moving the last argument to the named scope would make
 * resolution depend on that scope providing it.
 */
internal object PairAccountWithApplianceViewModelDefinition : Function2<Scope, DefinitionParameters, PairAccountWithApplianceViewModel> {
    // The user service is resolved from the definition scope, not from the requested scope
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PairAccountWithApplianceViewModel =
            (PairAccountWithApplianceViewModel(scope.androidApplication(),
                        scope.getScope(parameters.component1<String>()).get(),
                        scope.getScope(parameters.component1<String>()).get(),
                        scope.getScope(parameters.component1<String>()).get(),
                        scope.getScope(parameters.component1<String>()).get(),
                        scope.getScope(parameters.component1<String>()).get(),
                        scope.get(),
                        ))
}
