package com.zensavo.dralalor.settings.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Renders the top bar alone, with its back button and a no-op back handler.
 */
@Preview
@Composable
fun SettingsScaffoldTopBarPreview() {
    SettingsTopBar(
        title = "Settings",
        showBackButton = true,
        onBackClick = {},
    )
}
