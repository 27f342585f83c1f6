/*
 * Draws a segmented progress bar as a row of equal-width animated bars, filled up to the current
 * step. GSStepper decides which segments are on, and StepItem animates each segment's fill between
 * empty and full.
 */
package com.zensavo.modchartev2.compose.uikit.widget

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.zensavo.modchartev2.compose.GSComposeTheme

@Composable
fun GSStepper(
    value: Int,
    step: Int,
    modifier: Modifier = Modifier,
) {

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Draws value segments with zero-based index it, each filled when it <= step. GSStepper(3,
        // 1) fills segments 0 and 1 and leaves 2 empty, a negative step fills none, and value <= 0
        // draws nothing.
        repeat(value) {
            StepItem(
                modifier = Modifier.weight(1f),
                enabled = it <= step,
            )
        }
    }
}

@Composable
private fun StepItem(modifier: Modifier, enabled: Boolean) {
    // Changing enabled animates the fill to 0 or 1 over 500 ms instead of snapping.
    val progress by animateFloatAsState(
        targetValue = if (enabled) 1f else 0f,
        animationSpec = tween(500, easing = FastOutSlowInEasing),
        label = "progress",
    )

    LinearProgressIndicator(
        progress = { progress },
        color = GSComposeTheme.colors.primary,
        trackColor = GSComposeTheme.colors.secondary,
        strokeCap = StrokeCap.Round,
        drawStopIndicator = {},
        modifier = modifier.semantics { },
    )
}

// Sample content: a three-step stepper on its second step.
private val gsStepperSample: @Composable () -> Unit = {
    GSStepper(3, 1, Modifier)
}
