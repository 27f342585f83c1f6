/*
 * Describes how a room's center marker is drawn. Hidden draws nothing, and Visible carries what
 * MapRoomCenterRenderer.onDraw needs: images, tint, optional text, whether to stroke a circle, the
 * computed inner center with its distance to the nearest segment, and a margin percent. Visible
 * also reads four dimension resources when it is built, giving the renderer unscaled sizes.
 */
package com.zensavo.dralalor.map.permanent.render

import android.content.res.Resources
import android.graphics.Bitmap
import androidx.annotation.ColorInt

import com.zensavo.dralalor.R
import com.zensavo.dralalor.map.permanent.model.InnerCenterResult

sealed class CenterRendering {
    object Hidden : CenterRendering()

    data class Visible(private val resources: Resources,
                       val icon: Bitmap? = null,
                       val bottomRightIcon: Bitmap? = null,
                       @ColorInt val tintColor: Int,
                       val isCircleBackgroundVisible: Boolean = true,
                       val textToDraw: String? = null,
                       val innerCenterResult: InnerCenterResult,
                       val marginPercent: Int) : CenterRendering() {

        /**
         * Unscaled sizes: the renderer divides each one by the current scale factor before
         * drawing.
         */
        val centerTextSizeConstant = resources.getDimension(R.dimen.map_center_icon_text_size)
        val centerRadiusConstant = resources.getDimension(R.dimen.map_center_icon_circle_radius)
        val centerRadiusTooSmallConstant = resources.getDimension(R.dimen.map_center_icon_circle_radius_too_small)
        val centerStrokeWidthConstant = resources.getDimension(R.dimen.map_center_icon_circle_stroke_width)
    }
}
