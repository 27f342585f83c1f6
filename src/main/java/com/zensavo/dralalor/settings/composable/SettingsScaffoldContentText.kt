/*
 * Placeholder scaffold body that shows the literal text "Content".
 */
package com.zensavo.dralalor.settings.composable

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun SettingsScaffoldContentText() {
    Text("Content")
}
