package com.zensavo.dralalor.settings.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.tooling.preview.Preview

/**
 * Fills the preview area with hasActions enabled, but passes no actions lambda, so the scaffold's
 * default is used.
 */
@Preview
@Composable
fun SettingsScaffoldPreview() {
    SettingsScaffold(
        name = "Settings",
        modifier = Modifier.fillMaxSize(),
        hasActions = true,
        scaffoldContent = SettingsScaffoldLambdas.scaffoldContentLambda,
    )
}
