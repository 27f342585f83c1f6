/*
 * Shows the carpet settings preview content inside the app theme, always in light mode.
 */
package com.zensavo.dralalor.settings.carpet

import androidx.compose.runtime.Composable
import com.zensavo.dralalor.theme.compose.ProvideAppTheme

@Composable
internal fun CarpetSettingsThemedPreviewContent() {
    ProvideAppTheme(darkTheme = false) {
        CarpetSettingsPreviewContent()
    }
}
