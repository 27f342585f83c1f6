/*
 * Emits no UI; SettingsParameterLambdas wraps it as an empty scope slot.
 */
package com.zensavo.dralalor.settings.composable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Composable
internal fun ColumnScope.SettingsParameterEmptyScopeLambda() {
}
