/*
 * Draws room frames for the rooms of two states and then cuts the doors out of them. draw opens an
 * offscreen layer the size of the clip bounds, lets the inherited drawRoom paint each room, then
 * strokes every door line with a transparent SRC_OUT paint that clears those pixels within the
 * layer, and restore composites the result onto the canvas. The room list changes only in
 * onMapChanged, and the component sits in the ROOM_WALL slot.
 */
package com.zensavo.dralalor.map.polygon.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.MotionEvent
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.map.common.interfaces.AbsRoomMapComponent
import com.zensavo.dralalor.map.common.interfaces.MapWidgetDrawingInterface
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.polygon.render.PolygonMapRoomComponentRenderingFactory
import com.zensavo.modcore.ui.extension.dpToPx

/**
 * This component is responsible for drawing the frames of the rooms, with the doors cleared out of
 * them.
 */
class AreasFramesMapComponent(context: Context) : AbsRoomMapComponent<PolygonGlobalMap>() {
    internal var rooms = emptyList<Room>()

    private var renderingFactory = PolygonMapRoomComponentRenderingFactory(context)
    private val drawingOrder = MapWidgetDrawingInterface.DrawingInterfaceOrder.ROOM_WALL

    /**
     * With SRC_OUT the output alpha is the source alpha times one minus the destination alpha; the
     * source here is transparent, so every pixel under the stroke ends up fully transparent and
     * the stroke erases the frame rather than painting over it.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.TRANSPARENT
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }

    override fun onMapChanged(inputMap: PolygonGlobalMap) {
        // Only the rooms returned for FORBIDDEN and CLEAN are kept; rooms in other states get
        // neither a frame nor a door cut.
        rooms = inputMap.getRoomsByState(RoomState.FORBIDDEN, RoomState.CLEAN)
    }

    override fun isDirty(): Boolean {
        return true
    }

    override fun draw(canvas: Canvas, offsetX: Float, offsetY: Float, scale: Float, initialScale: Float) {
        val clipBounds = canvas.clipBounds
        // The erasing paint needs this layer: drawn straight onto the canvas it would also clear
        // whatever other components had already drawn beneath. A null paint means the layer is
        // composited back as it is on restore.
        canvas.saveLayer(clipBounds.left.toFloat(), clipBounds.top.toFloat(), clipBounds.right.toFloat(), clipBounds.bottom.toFloat(), null)
        rooms.forEach { room ->
            drawRoom(canvas, room, initialScale, scale, false)
        }
        // The dp width is divided by initialScale so it matches the units of the door coordinates.
        // For example, 7dp at density 3 is 21px, and with initialScale 700 the stroke width is 0.03.
        paint.strokeWidth = DOOR_WIDTH.dpToPx().toFloat() / initialScale
        // Doors are stroked room by room in ascending statisticsValue order; sortedBy builds a new
        // list on each draw and leaves rooms unchanged.
        rooms.sortedBy { it.statisticsValue }
                .forEach { room ->
                    room.doors.forEach { line ->
                        canvas.drawLine(line.start.x, line.start.y, line.end.x, line.end.y, paint)
                    }
                }

        // Pops the layer saved above; without this restore, later components would draw into the
        // layer.
        canvas.restore()
    }

    override fun getDrawingOrder(): MapWidgetDrawingInterface.DrawingInterfaceOrder {
        return drawingOrder
    }

    override fun getRenderingFactory(): PolygonMapRoomComponentRenderingFactory {
        return renderingFactory
    }

    override fun setRenderingFactory(renderingFactory: PolygonMapRoomComponentRenderingFactory) {
        this.renderingFactory = renderingFactory
    }

    companion object {
        private const val DOOR_WIDTH = 7
    }
}
