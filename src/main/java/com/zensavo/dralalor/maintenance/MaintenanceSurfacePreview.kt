package com.zensavo.dralalor.maintenance

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark

@Composable
@PreviewLightDark
private fun MaintenanceSurfacePreview() {
    // Passes no modifier, so the default one is used.
    MaintenanceSurface()
}
