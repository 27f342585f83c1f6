package com.zensavo.dralalor.map.permanent.render

import androidx.annotation.ColorInt
import com.zensavo.modcore.ui.extension.dpToPx

sealed class DecorRendering {
    object NoDecor : DecorRendering()

    /**
     * Hatching color plus line width, which defaults to 1 dp in pixels.
     */
    @Suppress("PREVENT_OVERRIDE")
    data class Hatching(@ColorInt val hatchingColor: Int, val hatchingWidth: Float = dpToPx(1)) : DecorRendering()
}
