package com.zensavo.dralalor.map.polygon.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.view.MotionEvent
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.map.common.interfaces.MapWidgetDrawingInterface
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.common.widget.AbsMapViewWidget
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Line
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.modchartev2.CharteUtils

/**
 * Draws the faded background tile map of a polygon map: its lines, dashed.
 */
class TileMapComponent(context: Context) : MapWidgetDrawingInterface<PolygonGlobalMap> {

    private var lines: List<Line> = emptyList()

    private val strokeWidth = context.resources.getDimension(R.dimen.map_tilemap_stroke_width_size)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        color = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_border_in_color)
    }

    override fun onMapChanged(inputMap: PolygonGlobalMap) {
        lines = inputMap.lines
    }

    override fun attachWidget(widget: AbsMapViewWidget<*>) {}

    override fun isDirty(): Boolean = true

    override fun invalidate() {}

    override fun onPointAdded(point: MapPoint) {}

    override fun draw(canvas: Canvas, offsetX: Float, offsetY: Float, scale: Float, initialScale: Float) {
        val factor = if (scale > 0f) scale else 1f
        paint.strokeWidth = strokeWidth / factor
        paint.pathEffect = DashPathEffect(floatArrayOf(5 / factor, 10 / factor), 0f)
        lines.forEach { canvas.drawLine(it.start.x, it.start.y, it.end.x, it.end.y, paint) }
    }

    override fun getDrawingOrder(): MapWidgetDrawingInterface.DrawingInterfaceOrder =
        MapWidgetDrawingInterface.DrawingInterfaceOrder.ROOM_BACKGROUND

    override fun onDetachedFromWindow() {}

    // Lets the touch through to the layers under it.
    override fun onTouchEvent(event: MotionEvent): Boolean = true
}
