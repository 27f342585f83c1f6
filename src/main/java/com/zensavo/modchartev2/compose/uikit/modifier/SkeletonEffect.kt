/*
 * Tints a shape with the theme's skeleton color, whose alpha pulses up and down forever to mark
 * content that is still loading. One infinite transition yields the alpha, and the background is
 * rebuilt with it whenever it changes.
 */
package com.zensavo.modchartev2.compose.uikit.modifier

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Shape
import com.zensavo.modchartev2.compose.GSComposeTheme

fun Modifier.skeletonEffect(
    shape: Shape,
): Modifier =
    composed {
        // Alpha eases from 0.12 to 0.24 in 1200 ms and back in another 1200 ms, a 2400 ms cycle,
        // and it replaces any alpha the skeleton color had.
        val transition = rememberInfiniteTransition(label = "InfiniteTransition")

        // animation
        val transparentAnimation by transition.animateFloat(
            initialValue = .12f,

            targetValue = .24f,

            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = 1200,

                    easing = FastOutSlowInEasing,
                ),

                repeatMode = RepeatMode.Reverse,
            ),

            label = "transparentAnimation",
        )

        // adding the animated background
        this.background(
            color = GSComposeTheme.colors.skeleton.copy(
                alpha = transparentAnimation,
            ),
            shape = shape,
        )
    }
