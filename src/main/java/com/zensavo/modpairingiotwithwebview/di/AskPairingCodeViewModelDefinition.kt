/*
 * Builds AskPairingCodeViewModel for Koin from the Android application and six further
 * dependencies, each resolved by type from the scope whose id arrives as the first definition
 * parameter.
 */
package com.zensavo.modpairingiotwithwebview.di

import com.zensavo.modpairingiotwithwebview.ui.askpairingcode.AskPairingCodeViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AskPairingCodeViewModelDefinition : Function2<Scope, DefinitionParameters, AskPairingCodeViewModel> {
    /**
     * Callers must pass the target scope id as the first parameter. The same lookup is repeated
     * for every argument, and the constructor's parameter types pick what each get() resolves.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AskPairingCodeViewModel =
            (AskPairingCodeViewModel(scope.androidApplication(),
                        scope.getScope(parameters.component1<String>()).get(),
                        scope.getScope(parameters.component1<String>()).get(),
                        scope.getScope(parameters.component1<String>()).get(),
                        scope.getScope(parameters.component1<String>()).get(),
                        scope.getScope(parameters.component1<String>()).get(),
                        scope.getScope(parameters.component1<String>()).get(),
                        ))
}
