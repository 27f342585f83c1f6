/*
 * Draws a stroked V-shaped arrow whose tip sinks as remoteOpeningProgress grows from flat to
 * ARROW_MAX_HEIGHT_PX deep. Setting the progress invalidates the view. Each onDraw then rebuilds a
 * path from three points: a left start, the centre tip and a right end, all on or below the top
 * padding. Any point whose x equals the sentinel is computed from the current width and progress.
 * onMeasure keeps the given width and asks for a fixed height sized to the deepest arrow.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.view.header

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View

import com.zensavo.dralalor.R
import com.zensavo.modcore.ui.extension.dpToPx
import com.zensavo.modchartev2.CharteUtils

import kotlin.math.min

internal class RemoteControlHeaderArrowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        // Marks a point that has not been set; such a point is computed on demand.
        private val MIN_POINT_VALUE = Float.MIN_VALUE
        private val WIDGET_PADDING_TOP_PX = 6.dpToPx()
        private val ARROW_WIDTH_PX = 26.dpToPx()
        private val ARROW_MAX_HEIGHT_PX = 8.dpToPx()
        private val ARROW_STROKE_WIDTH_PX = 3.dpToPx().toFloat()
        /**
         * Top padding plus the deepest tip plus extra room for the stroke below it, capped at the
         * padding: 6dp + 8dp + min(3dp, 6dp) = 17dp.
         */
        private val WIDGET_HEIGHT_PX =
            WIDGET_PADDING_TOP_PX + ARROW_MAX_HEIGHT_PX + min(ARROW_STROKE_WIDTH_PX, WIDGET_PADDING_TOP_PX.toFloat())
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = CharteUtils.resolveThemeAttrData(context, R.attr.gs_content_color_medium)
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = ARROW_STROKE_WIDTH_PX
    }

    private val startPoint: PointF = PointF(MIN_POINT_VALUE, MIN_POINT_VALUE)
    private val endPoint: PointF = PointF(MIN_POINT_VALUE, MIN_POINT_VALUE)
    private val centerPoint: PointF = PointF(MIN_POINT_VALUE, MIN_POINT_VALUE)

    /**
     * Sits on the top padding line, half the arrow width (13dp) left of the tip's x.
     */
    private val calculateStartPoint: PointF
        get() = PointF(
            resolvedCenterPoint.x - ARROW_WIDTH_PX / 2f,
            WIDGET_PADDING_TOP_PX.toFloat()
        )

    private val calculateEndPoint: PointF
        get() = PointF(
            resolvedCenterPoint.x + ARROW_WIDTH_PX / 2f,
            WIDGET_PADDING_TOP_PX.toFloat()
        )

    /**
     * Horizontally centred; the y is 6dp at progress 0, giving a flat line, 10dp at 0.5 and 14dp
     * at 1. Progress is not clamped, so other values move the tip outside that range.
     */
    private val calculateCenterPoint: PointF
        get() = PointF(
            width / 2f,
            WIDGET_PADDING_TOP_PX + remoteOpeningProgress * ARROW_MAX_HEIGHT_PX
        )

    /**
     * A stored point counts as unset while its x still holds the sentinel, and the computed point
     * is returned instead.
     */
    private val resolvedStartPoint: PointF
        get() = if (startPoint.x == MIN_POINT_VALUE) calculateStartPoint else startPoint

    private val resolvedEndPoint: PointF
        get() = if (endPoint.x == MIN_POINT_VALUE) calculateEndPoint else endPoint

    private val resolvedCenterPoint: PointF
        get() = if (centerPoint.x == MIN_POINT_VALUE) calculateCenterPoint else centerPoint

    /**
     * A new Path is built on every access, so it always reflects the current width and progress.
     */
    private val path: Path
        get() = Path().apply {
            moveTo(resolvedStartPoint.x, resolvedStartPoint.y)
            lineTo(resolvedCenterPoint.x, resolvedCenterPoint.y)
            lineTo(resolvedEndPoint.x, resolvedEndPoint.y)
        }

    var remoteOpeningProgress: Float = 0f
        set(value) {
            // Invalidating here makes the arrow redraw with the new depth right after each change.
            field = value
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var resultHeight = WIDGET_HEIGHT_PX.toInt()
        val resultWidth = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // AT_MOST shrinks the preferred height to fit, and EXACTLY takes the given size.
        // UNSPECIFIED falls through and keeps the preferred 17dp.
        when (heightMode) {
            MeasureSpec.AT_MOST -> resultHeight = min(resultHeight, heightSize)
            MeasureSpec.EXACTLY -> resultHeight = heightSize
        }

        setMeasuredDimension(resultWidth, resultHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }
}
