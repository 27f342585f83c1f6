package com.zensavo.modimageloader

import android.content.Context
import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Sizes in pixels for the image requests.
 */
object ImageLoaderUtils {

    /** The pixels of [dp] density-independent pixels on this screen. */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    /** Same as [dpToPx]. */
    @JvmStatic
    fun toPixels(dp: Float): Int = dpToPx(dp)

    /** A dimension read from the resources (in pixels), rounded to whole pixels. */
    @JvmStatic
    fun roundDimension(dimension: Float): Int = dimension.roundToInt()

    /** Same as [roundDimension]. */
    @JvmStatic
    fun toPixelSize(dimension: Float): Int = roundDimension(dimension)

    /** The width of the screen, in pixels. */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
