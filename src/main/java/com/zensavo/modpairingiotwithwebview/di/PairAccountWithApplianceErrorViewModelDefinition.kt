/*
 * Builds PairAccountWithApplianceErrorViewModel for Koin from the Android application plus four
 * dependencies, all fetched from the scope whose id is passed as the first definition parameter.
 */
package com.zensavo.modpairingiotwithwebview.di

import com.zensavo.modpairingiotwithwebview.ui.pairaccountwithappliance.error.PairAccountWithApplianceErrorViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PairAccountWithApplianceErrorViewModelDefinition : Function2<Scope, DefinitionParameters, PairAccountWithApplianceErrorViewModel> {
    /**
     * Requesters must supply that scope id first. Each argument repeats the scope lookup and
     * resolves its type from the constructor signature.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PairAccountWithApplianceErrorViewModel =
            (PairAccountWithApplianceErrorViewModel(scope.androidApplication(),
                        scope.getScope(parameters.component1<String>()).get(),
                        scope.getScope(parameters.component1<String>()).get(),
                        scope.getScope(parameters.component1<String>()).get(),
                        scope.getScope(parameters.component1<String>()).get(),
                        ))
}
