/*
 * Draws the slider's track as a rounded rectangle covering the whole canvas, then draws the thumb
 * only when a value is present, as a circle of diameter trackWidthPx centred vertically in that
 * band.
 */
package com.zensavo.dralalor.widget.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal fun DrawScope.sliderCanvasDrawer(
    fractionState: MutableState<Float?>,
    indicatorColor: Color,
    backgroundColor: Color,
) {
    drawRoundRect(
        size = size,
        cornerRadius = CornerRadius(trackWidthPx.toFloat()),
        color = backgroundColor,
    )
    // A null value hides the thumb; otherwise the value is used directly as the thumb's centre x
    // in pixels.
    fractionState.value?.let {
        drawCircle(
            color = indicatorColor,
            radius = trackWidthPx / 2f,
            center = Offset(
                x = it,
                y = (trackWidthPx / 2f),
            ),
        )
    }
}
