package com.zensavo.dralalor.settings.carpet

import androidx.compose.runtime.Composable

@Composable
internal fun CarpetSettingsPreviewContent() {
    // Passing null renders the preview screen without any injected data.
    CarpetSettingsScreenPreview(null)
}
