/*
 * Preview content that renders cleanedSurfaceInfo with a fixed surface value of 42.
 */
package com.zensavo.dralalor.home.robotactivemode.composable

import androidx.compose.runtime.Composable

object BlockPreviewLambda {
    val instance: @Composable () -> Unit = @Composable {
        cleanedSurfaceInfo(cleanedSurface = 42)
    }
}
