/*
 * Says whether a map shape gets an outline and, if so, its colour, width (1dp by default) and
 * dashing.
 */
package com.zensavo.dralalor.map.polygon.render

import com.zensavo.modcore.ui.extension.dpToPx

sealed class StrokeRendering {
    data object NoStroke : StrokeRendering()
    data class Stroke(
        val strokeColor: Int,
        val strokeWidth: Float = 1.dpToPx(),
        val isDashed: Boolean = false
    ) : StrokeRendering()
}
