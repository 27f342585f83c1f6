package com.zensavo.modcore.ui.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode

/**
 * Lets composables skip runtime-only work in previews.
 */
@Composable
fun isInspectionMode(): Boolean {
    return LocalInspectionMode.current
}

/** Same as [isInspectionMode]. */
@Composable
fun isInPreviewMode(): Boolean = isInspectionMode()
