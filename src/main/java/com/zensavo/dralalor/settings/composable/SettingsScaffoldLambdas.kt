/*
 * Holds scaffold slot lambdas created once: an apply icon for actions and placeholder text for
 * content.
 */
package com.zensavo.dralalor.settings.composable

import androidx.compose.runtime.Composable

object SettingsScaffoldLambdas {
    val scaffoldActionsLambda: @Composable () -> Unit = @Composable {
        SettingsScaffoldActionsIcon()
    }

    val scaffoldContentLambda: @Composable () -> Unit = @Composable {
        SettingsScaffoldContentText()
    }
}
