/*
 * Holds composable lambdas for ColumnScope content slots, each created once when the object
 * initializes and delegating to a same-named composable function.
 */
package com.zensavo.dralalor.settings.composable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object SettingsParameterLambdas {
    val emptyScopeLambda: @Composable ColumnScope.() -> Unit = @Composable {
        SettingsParameterEmptyScopeLambda()
    }

    private val unusedScopeLambda: @Composable ColumnScope.() -> Unit = @Composable {
        SettingsParameterUnusedScopeLambda()
    }

    val emptyContentLambda: @Composable ColumnScope.() -> Unit = @Composable {
        SettingsParameterEmptyContentLambda()
    }

    /**
     * SettingsParameterPreview passes this as the content of a checked parameter.
     */
    val switchAdditionalContentLambda: @Composable ColumnScope.() -> Unit = @Composable {
        SettingsParameterSwitchAdditionalContentLambda()
    }
}
