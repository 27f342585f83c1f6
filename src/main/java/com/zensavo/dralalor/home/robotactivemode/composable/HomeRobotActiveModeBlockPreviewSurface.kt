/*
 * Registers a Compose preview that shows the sample block content inside a Material 3 Surface.
 */
package com.zensavo.dralalor.home.robotactivemode.composable

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun HomeRobotActiveModeBlockPreview() {
    Surface { HomeRobotActiveModeBlockPreviewContent() }
}
