/*
 * Paints a shape with a light-gray diagonal gradient whose position slides endlessly, as a loading
 * placeholder. An infinite transition drives one float that offsets both gradient endpoints, so
 * each new value redraws the background further along the diagonal.
 */
package com.zensavo.modchartev2.compose.uikit.modifier

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

fun Modifier.shimmerBackground(
    shape: Shape = RectangleShape,
): Modifier =
    composed {
        val transition: InfiniteTransition = rememberInfiniteTransition()

        // Rises linearly from 0 to 400 over 1500 ms, then jumps back to 0, because
        // RepeatMode.Restart gives no reverse sweep.
        val translateAnim: Float by transition.animateFloat(
            initialValue = 0f,
            targetValue = 400f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1500, easing = LinearEasing),
                repeatMode = RepeatMode.Restart,
            ),
        )

        // The gradient runs from (t, t) to (t+200, t+100) in pixels, so at t = 100 it spans
        // (100,100) to (300,200), and outside that segment the end colors hold.
        then(
            background(
                brush = Brush.linearGradient(
                    shimmerColors,
                    start = Offset(translateAnim, translateAnim),
                    end = Offset(translateAnim + 200f, translateAnim + 100f),
                ),
                shape = shape,
            ),
        )
    }

/**
 * Alpha falls from 0.9 to 0.4 along the gradient, so the band fades toward its end.
 */
private val shimmerColors = listOf(
    Color.LightGray.copy(alpha = 0.9f),
    Color.LightGray.copy(alpha = 0.4f),
)
