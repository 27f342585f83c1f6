package com.zensavo.dralalor.widget.compose

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

/**
 * Wraps the requirement preview content in a Material 3 Surface.
 */
@Composable
private fun RequirementPreviewSurface() {
    Surface(content = { RequirementPreviewSurfaceContent() })
}
