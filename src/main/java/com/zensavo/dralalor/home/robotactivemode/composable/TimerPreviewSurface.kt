/*
 * Preview composable that wraps the timer preview lambda in a Material 3 Surface.
 */
package com.zensavo.dralalor.home.robotactivemode.composable

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@Composable
fun TimerPreviewSurface() {
    Surface(content = TimerPreviewLambda.instance)
}
