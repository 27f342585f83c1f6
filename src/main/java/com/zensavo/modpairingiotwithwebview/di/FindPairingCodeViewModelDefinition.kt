/*
 * Builds FindPairingCodeViewModel from the Android application and four dependencies, each
 * resolved from the scope named by the first definition parameter.
 */
package com.zensavo.modpairingiotwithwebview.di

import com.zensavo.modpairingiotwithwebview.ui.findpairingcode.FindPairingCodeViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FindPairingCodeViewModelDefinition : Function2<Scope, DefinitionParameters, FindPairingCodeViewModel> {
    /**
     * The first parameter must be the scope id. Each get() infers its type from the matching
     * constructor parameter.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FindPairingCodeViewModel =
            (FindPairingCodeViewModel(scope.androidApplication(),
                        scope.getScope(parameters.component1<String>()).get(),
                        scope.getScope(parameters.component1<String>()).get(),
                        scope.getScope(parameters.component1<String>()).get(),
                        scope.getScope(parameters.component1<String>()).get(),
                        ))
}
