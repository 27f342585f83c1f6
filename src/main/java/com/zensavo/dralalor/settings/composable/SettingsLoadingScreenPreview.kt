/*
 * Design-time preview of the loading screen with a fixed "Settings" title.
 */
package com.zensavo.dralalor.settings.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun SettingsLoadingScreenPreview() {
    SettingsLoadingScreen(title = "Settings")
}
