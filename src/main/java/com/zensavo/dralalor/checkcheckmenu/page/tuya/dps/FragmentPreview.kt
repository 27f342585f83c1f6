package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import androidx.compose.runtime.Composable

/**
 * Renders the viewer preview with its default modifier; its sample data needs no live device data.
 */
@Composable
internal fun FragmentPreview() {
    TuyaDpViewerPreview()
}
