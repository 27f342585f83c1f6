/*
 * Emits no UI; an empty composable extension on ColumnScope.
 */
package com.zensavo.dralalor.settings.composable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Composable
internal fun ColumnScope.SettingsParameterUnusedScopeLambda() {
}
