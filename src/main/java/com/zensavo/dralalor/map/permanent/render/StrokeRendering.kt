/*
 * Models a stroke as either absent or a color with a width of 1 dp in pixels by default, solid
 * unless dashed.
 */
package com.zensavo.dralalor.map.permanent.render

import com.zensavo.modcore.ui.extension.dpToPx

sealed class StrokeRendering {
    object NoStroke: StrokeRendering()
    data class Stroke(
        val strokeColor: Int,
        val strokeWidth: Float = 1.dpToPx(),
        val isDashed: Boolean = false
    ): StrokeRendering()
}
