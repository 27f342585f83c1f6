/*
 * Emits no UI; SettingsParameterLambdas wraps it as an empty content slot.
 */
package com.zensavo.dralalor.settings.composable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Composable
internal fun ColumnScope.SettingsParameterEmptyContentLambda() {
}
