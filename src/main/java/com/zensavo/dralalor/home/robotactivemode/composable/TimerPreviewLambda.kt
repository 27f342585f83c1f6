/*
 * Preview content that renders remainingTime with a fixed time text.
 */
package com.zensavo.dralalor.home.robotactivemode.composable

import androidx.compose.runtime.Composable

object TimerPreviewLambda {
    val instance: @Composable () -> Unit = @Composable {
        remainingTime(time = "7 min 10s")
    }
}
