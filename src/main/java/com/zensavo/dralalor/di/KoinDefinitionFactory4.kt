/*
 * Builds one of two use-case objects when Koin invokes it with a scope and a parameter holder; the
 * parameter holder is never read.
 */
package com.zensavo.dralalor.di

import com.zensavo.dralalor.communication.repository.robotaction.repository.RobotActionRepository
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionPauseUseCaseImpl
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase.GetAlexaRedirectUriUseCaseImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Factory definitions shared by one lambda class; definitionId selects which one is built.
class KoinDefinitionFactory4(val definitionId: Int) : (Scope, ParametersHolder) -> Any {
    override operator fun invoke(scope: Scope, params: ParametersHolder): Any {
        // An id of 0 builds the Alexa redirect URI use case; any other id, including negative
        // ones, builds the pause use case with the RobotStateManager singleton and a
        // RobotActionRepository resolved from this same scope.
        return when (definitionId) {
            // Needs an Android context registered with Koin, because androidContext() reads it
            // from the scope.
            0 -> GetAlexaRedirectUriUseCaseImpl(scope.androidContext().resources)
            else -> RobotActionPauseUseCaseImpl(RobotStateManager.instance, scope.get<RobotActionRepository>())
        }
    }
}
