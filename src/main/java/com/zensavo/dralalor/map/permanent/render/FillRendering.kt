package com.zensavo.dralalor.map.permanent.render

import androidx.annotation.ColorInt
import com.zensavo.modcore.ui.extension.dpToPx

/**
 * backgroundColor on the base class lets callers read the fill color without checking which
 * subtype they have.
 */
sealed class FillRendering(@ColorInt val backgroundColor: Int) {

    @Suppress("PREVENT_OVERRIDE")
    data class FillAndStroke(@ColorInt val fillBackgroundColor: Int,
                             val strokeWidth: Float = dpToPx(2)) : FillRendering(backgroundColor = fillBackgroundColor)

    @Suppress("PREVENT_OVERRIDE")
    data class Fill(@ColorInt val fillBackgroundColor: Int) : FillRendering(backgroundColor = fillBackgroundColor)
}
