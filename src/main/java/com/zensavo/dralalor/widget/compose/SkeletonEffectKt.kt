/*
 * Provides a modifier that draws a placeholder background in the given shape. Inside composed, an
 * infinite transition animates a float, and the background colour reads that float as its alpha.
 */
package com.zensavo.dralalor.widget.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Shape
import com.zensavo.dralalor.theme.compose.AppTheme

// Pulses the background alpha back and forth to show a loading placeholder
fun Modifier.skeletonEffect(shape: Shape): Modifier = composed {
    // Because this runs inside composed, each element using the modifier remembers its own
    // transition, so separate placeholders animate independently.
    val infiniteTransition = rememberInfiniteTransition(label = "InfiniteTransition")
    // Alpha runs linearly from 0.12 to 0.24 in 1200 ms and then reverses, so one full pulse takes
    // 2400 ms.
    val transparentAnimation = infiniteTransition.animateFloat(
        initialValue = 0.12f,
        targetValue = 0.24f,
        animationSpec = infiniteRepeatable(
            animation = tween(1_200, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "transparentAnimation"
    )
    // The background is appended after modifiers already chained on the receiver, and reading the
    // animated value here refreshes it on every frame.
    then(
        background(
            color = AppTheme.currentColors.textColor.copy(alpha = transparentAnimation.value),
            shape = shape
        )
    )
}
