package com.zensavo.dralalor.settings.carpet

import androidx.compose.runtime.Composable

@Composable
internal fun CarpetSettingsPreviewContent() {
    // Sample states in the inspection tooling, the view model's screen otherwise.
    CarpetSettingsScreenPreview()
}
