package com.zensavo.dralalor.map.permanent.zone.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.MotionEvent
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.map.common.interfaces.MapWidgetDrawingInterface
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.common.widget.AbsMapViewWidget
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.modchartev2.CharteUtils

/**
 * Draws the map's rooms in one [state] as zones, filled and outlined in the theme's colours; they
 * are not interactive. The no-go and cleaning zone components stand on it.
 */
abstract class StateZoneMapComponent(
    context: Context,
    private val state: RoomState,
    fillColorAttr: Int,
    borderColorAttr: Int,
    private val drawingOrder: MapWidgetDrawingInterface.DrawingInterfaceOrder
) : MapWidgetDrawingInterface<PolygonGlobalMap> {

    var zones: List<Room> = emptyList()
        private set

    protected val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = CharteUtils.resolveThemeAttrData(context, fillColorAttr)
    }

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = CharteUtils.resolveThemeAttrData(context, borderColorAttr)
    }

    /** The paint that fills [zone]. */
    protected open fun fillPaintOf(zone: Room): Paint = fillPaint

    /** The room states drawn as these zones: [state] alone unless a zone kind names others with it. */
    protected open val states: Array<RoomState> get() = arrayOf(state)

    override fun onMapChanged(inputMap: PolygonGlobalMap) {
        zones = inputMap.getRoomsByState(*states)
    }

    override fun attachWidget(widget: AbsMapViewWidget<*>) {}

    override fun isDirty(): Boolean = true

    override fun invalidate() {}

    override fun onPointAdded(point: MapPoint) {}

    override fun draw(canvas: Canvas, offsetX: Float, offsetY: Float, scale: Float, initialScale: Float) {
        // The border keeps one pixel on screen whatever the map scale.
        borderPaint.strokeWidth = if (scale > 0f) 1f / scale else 1f
        zones.forEach { zone ->
            val path = zone.toPath()
            canvas.drawPath(path, fillPaintOf(zone))
            canvas.drawPath(path, borderPaint)
        }
    }

    override fun getDrawingOrder(): MapWidgetDrawingInterface.DrawingInterfaceOrder = drawingOrder

    override fun onDetachedFromWindow() {}

    override fun onTouchEvent(event: MotionEvent): Boolean = false
}

/** The outline of a zone's polygon, from its sides' ends. */
internal fun Room.toPath(): Path = Path().apply {
    polygon.sides.forEachIndexed { index, side ->
        if (index == 0) moveTo(side.start.x, side.start.y)
        lineTo(side.end.x, side.end.y)
    }
    close()
}
