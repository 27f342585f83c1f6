/*
 * Exposes the current colors and typography through composable getters that read LocalColors and
 * LocalTypography from the composition.
 */
package com.zensavo.modchartev2.compose

import androidx.compose.runtime.Composable

import com.zensavo.modchartev2.compose.model.GSColors
import com.zensavo.modchartev2.compose.model.GSTypography

object GSComposeTheme {
    val colors: GSColors
        @Composable get() = LocalColors.current
    val typography: GSTypography
        @Composable get() = LocalTypography.current
}
