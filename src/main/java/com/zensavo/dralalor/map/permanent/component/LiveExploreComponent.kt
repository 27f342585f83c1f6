/*
 * Draws every line of a PolygonGlobalMap as a dashed stroke in the theme's main accent colour.
 * onMapChanged replaces the stored line list, and draw goes through that list again on each frame.
 * isDirty always returns true, and the attach, detach, invalidate and point callbacks do nothing.
 */
package com.zensavo.dralalor.map.permanent.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.view.MotionEvent

import com.zensavo.dralalor.R
import com.zensavo.dralalor.map.common.interfaces.MapWidgetDrawingInterface
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.common.widget.AbsMapViewWidget
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Line
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.modchartev2.CharteUtils

class LiveExploreComponent(context: Context) : MapWidgetDrawingInterface<PolygonGlobalMap> {
    private val colorAccentMain= CharteUtils.resolveThemeAttrData(context, R.attr.gs_accent_color_main)
    private var strokeWidth = context.resources.getDimension(R.dimen.map_featuremap_stroke_width_size)
    /**
     * This must stay below colorAccentMain, because getLiveComponentPaint reads that colour and
     * properties are set up in declaration order.
     */
    private val paint = getLiveComponentPaint()

    private var tileMapPMLines = listOf<Line>()

    // The map view hands its initial scale factor as the last argument.
    override fun draw(canvas: Canvas, currentXTranslation: Float, currentYTranslation: Float, currentScaleFactor: Float, initialScaleFactor: Float) {
        // Dividing by the initial scale means, for example, that a 6 px dimension at initial scale
        // 2 becomes a 3 unit stroke.
        paint.strokeWidth = strokeWidth / initialScaleFactor
        for (index in tileMapPMLines.indices) {
            canvas.drawLine(tileMapPMLines[index].start.x, tileMapPMLines[index].start.y, tileMapPMLines[index].end.x, tileMapPMLines[index].end.y, paint)
        }
    }

    override fun onMapChanged(inputMap: PolygonGlobalMap) {
        tileMapPMLines = inputMap.lines
    }

    private fun getLiveComponentPaint(): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            color = colorAccentMain
            // Dashes of 5 units on and 5 off with phase 0, measured in the canvas's units.
            pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
        }
        return paint
    }

    override fun attachWidget(widget: AbsMapViewWidget<*>) {}

    override fun isDirty(): Boolean = true

    override fun invalidate() {}

    override fun onPointAdded(point: MapPoint) {}

    // Drawn over the faded tile map of the same lines.
    override fun getDrawingOrder(): MapWidgetDrawingInterface.DrawingInterfaceOrder =
        MapWidgetDrawingInterface.DrawingInterfaceOrder.ROOM_BACKGROUND

    override fun onDetachedFromWindow() {}

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }
}
