package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import androidx.compose.runtime.Composable

/**
 * Renders the viewer preview with a null first argument, so it needs no live device data.
 */
@Composable
internal fun FragmentPreview() {
    TuyaDpViewerPreview(null)
}
