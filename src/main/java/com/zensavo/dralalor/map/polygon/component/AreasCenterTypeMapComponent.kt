/*
 * Draws an icon for each room's type at the centre of the room. onMapChanged keeps all rooms of
 * the map, unfiltered, and draw passes each one to the inherited drawRoom with only the
 * second-to-last flag set, where the chips component sets the last one instead. It sits in the
 * ROOM_CENTER_TYPE drawing slot and reports itself dirty on every check.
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
 * This component draws the icons of types of rooms on the center of each room.
 */
class AreasCenterTypeMapComponent(context: Context) : AbsRoomMapComponent<PolygonGlobalMap>() {
    /**
     * Empty before the first map arrives, so draw paints nothing until onMapChanged runs; each map
     * change replaces the whole list.
     */
    internal var rooms = emptyList<Room>()

    /**
     * Starts as a factory built from the constructor's context and can be replaced through
     * setRenderingFactory.
     */
    private var renderingFactory = PolygonMapRoomComponentRenderingFactory(context)
    private val drawingOrder = MapWidgetDrawingInterface.DrawingInterfaceOrder.ROOM_CENTER_TYPE

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }

    override fun onMapChanged(inputMap: PolygonGlobalMap) {
        rooms = inputMap.rooms
    }

    override fun isDirty(): Boolean {
        return true
    }

    /**
     * offsetX and offsetY are not read here; scale and initialScale go straight to drawRoom.
     */
    override fun draw(canvas: Canvas, offsetX: Float, offsetY: Float, scale: Float, initialScale: Float) {
        rooms.forEach { room ->
            drawRoom(canvas, room, initialScale, scale, false, false, false, true, false)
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
