package com.zensavo.dralalor.map.common.interfaces

import android.graphics.Canvas
import android.graphics.Path
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.common.widget.AbsMapViewWidget
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.polygon.render.PolygonMapRoomComponentRenderingFactory

/**
 * A layer of a polygon map that draws rooms with the paints of its rendering factory; the map
 * container swaps the factory of every such layer.
 */
abstract class AbsRoomMapComponent<T : GlobalMap> : MapWidgetDrawingInterface<T> {

    abstract fun getRenderingFactory(): PolygonMapRoomComponentRenderingFactory

    abstract fun setRenderingFactory(renderingFactory: PolygonMapRoomComponentRenderingFactory)

    override fun attachWidget(widget: AbsMapViewWidget<*>) {}

    override fun invalidate() {}

    override fun onPointAdded(point: MapPoint) {}

    override fun onDetachedFromWindow() {}

    /**
     * Draws [room]: its fill, its outline, its name on its centre and its type's icon there, each
     * where asked. [initialScale] is the map's scale, so the outline and text keep their size on
     * screen; the fill is the factory's paint of the room (its state and selection), so a selectable
     * layer shows its selected rooms; no layer paints a clean status of its own ([paintCleanStatus]).
     */
    protected fun drawRoom(
        canvas: Canvas,
        room: Room,
        initialScale: Float,
        currentScale: Float,
        paintCleanStatus: Boolean = true,
        paintBackground: Boolean = true,
        paintFrame: Boolean = true,
        paintType: Boolean = false,
        paintChips: Boolean = false
    ) {
        val factory = getRenderingFactory()
        val scale = if (initialScale > 0f) initialScale else 1f
        val path = Path()
        room.polygon.sides.forEachIndexed { index, side ->
            if (index == 0) path.moveTo(side.start.x, side.start.y)
            path.lineTo(side.end.x, side.end.y)
        }
        path.close()

        if (paintBackground) {
            val fill = factory.getRoomPaint(room)
            canvas.drawPath(path, fill)
        }
        if (paintFrame) {
            val frame = factory.getFramePaint()
            val width = frame.strokeWidth
            frame.strokeWidth = width / scale
            canvas.drawPath(path, frame)
            frame.strokeWidth = width
        }
        if (paintType || paintChips) {
            val centre = room.polygon.getCentroid()
            listOf(true to paintType, false to paintChips).filter { it.second }.forEach { (asIcon, _) ->
                val paint = if (asIcon) factory.getRoomIconPaint() else factory.getRoomLabelPaint()
                val textSize = paint.textSize
                paint.textSize = textSize / scale
                val text = if (asIcon) room.roomType.value.take(1) else room.name ?: room.roomOrdinal.toString()
                canvas.drawText(text, centre.x, centre.y, paint)
                paint.textSize = textSize
            }
        }
    }
}
