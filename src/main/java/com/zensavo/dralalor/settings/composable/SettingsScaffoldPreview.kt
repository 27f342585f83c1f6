package com.zensavo.dralalor.settings.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.tooling.preview.Preview

/**
 * Fills the preview area with the back button shown; the scaffold's default back handler is used.
 */
@Preview
@Composable
fun SettingsScaffoldPreview() {
    SettingsScaffold(
        title = "Settings",
        modifier = Modifier.fillMaxSize(),
        showBackButton = true,
        content = SettingsScaffoldLambdas.scaffoldContentLambda,
    )
}
