/*
 * Pairs a circle shape with an optional android Point position, null by default.
 */
package com.zensavo.modtooltips.model

import android.graphics.Point as Position

data class TooltipOverlay(
    val overlayShape: TooltipOverlayShape.Circle,
    val overlayPosition: Position? = null
)
