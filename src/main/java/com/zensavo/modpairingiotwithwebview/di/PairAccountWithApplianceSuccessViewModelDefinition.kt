/*
 * Builds PairAccountWithApplianceSuccessViewModel from the Android application and four
 * dependencies, each resolved from the scope named by the first definition parameter.
 */
package com.zensavo.modpairingiotwithwebview.di

import com.zensavo.modpairingiotwithwebview.ui.pairaccountwithappliance.success.PairAccountWithApplianceSuccessViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PairAccountWithApplianceSuccessViewModelDefinition : Function2<Scope, DefinitionParameters, PairAccountWithApplianceSuccessViewModel> {
    /**
     * The first parameter must be a String scope id. Each get() takes its type from the matching
     * constructor parameter.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PairAccountWithApplianceSuccessViewModel =
            (PairAccountWithApplianceSuccessViewModel(scope.androidApplication(),
                        scope.getScope(parameters.component1<String>()).get(),
                        scope.getScope(parameters.component1<String>()).get(),
                        scope.getScope(parameters.component1<String>()).get(),
                        scope.getScope(parameters.component1<String>()).get(),
                        ))
}
