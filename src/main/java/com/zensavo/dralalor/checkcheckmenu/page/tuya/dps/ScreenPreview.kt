package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import androidx.compose.runtime.Composable

/**
 * Shows the same viewer preview as the fragment variant.
 */
@Composable
internal fun ScreenPreview() {
    TuyaDpViewerPreview()
}
