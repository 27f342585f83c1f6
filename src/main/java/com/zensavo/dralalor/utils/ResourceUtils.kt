package com.zensavo.dralalor.utils

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt

/**
 * Colour helpers for the screens' backgrounds.
 */
object ResourceUtils {

    /**
     * The [color] with its alpha set to [alpha] (0 transparent, 1 opaque).
     */
    @JvmStatic
    @ColorInt
    fun applyAlpha(alpha: Float, @ColorInt color: Int): Int =
        ColorUtils.setAlphaComponent(color, (alpha * 255).roundToInt())
}
