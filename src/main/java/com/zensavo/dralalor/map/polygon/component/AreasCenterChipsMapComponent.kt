/*
 * Draws a chip at the centre of each room of the latest map. onMapChanged keeps every room of the
 * map with no state filter, and each draw call hands each stored room to the inherited drawRoom
 * with only its last flag set. The component reports itself dirty on every check, returns true for
 * every touch event without reading it, and sits in the ROOM_CENTER_CHIPS drawing slot.
 */
package com.zensavo.dralalor.map.polygon.component

import android.content.Context
import android.graphics.Canvas
import android.view.MotionEvent
import com.zensavo.dralalor.map.common.interfaces.AbsRoomMapComponent
import com.zensavo.dralalor.map.common.interfaces.MapWidgetDrawingInterface
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.polygon.render.PolygonMapRoomComponentRenderingFactory

/**
 * This draws the chips on the center of the rooms on the map.
 */
class AreasCenterChipsMapComponent(context: Context) : AbsRoomMapComponent<PolygonGlobalMap>() {
    /**
     * Empty until the first onMapChanged, so a draw before then paints nothing; each map change
     * replaces the whole list.
     */
    internal var rooms = emptyList<Room>()
    /**
     * Built from the constructor's context; setRenderingFactory can swap it later.
     */
    private var renderingFactory = PolygonMapRoomComponentRenderingFactory(context)
    private val drawingOrder = MapWidgetDrawingInterface.DrawingInterfaceOrder.ROOM_CENTER_CHIPS

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }

    override fun onMapChanged(inputMap: PolygonGlobalMap) {
        rooms = inputMap.rooms
    }

    override fun isDirty(): Boolean {
        return true
    }

    override fun draw(canvas: Canvas, offsetX: Float, offsetY: Float, scale: Float, initialScale: Float) {
        // offsetX and offsetY are not read; only scale and initialScale are passed on to drawRoom.
        rooms.forEach { room ->
            drawRoom(canvas, room, initialScale, scale, false, false, false, false, true)
        }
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
}
