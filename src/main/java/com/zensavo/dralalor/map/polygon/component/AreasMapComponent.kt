/*
 * Paints the background of each room whose state is FORBIDDEN or CLEAN and offers those same rooms
 * as the selectable items of the permanent map. onMapChanged replaces the list, draw passes each
 * room to the inherited drawRoom with paintCleanStatus turned off, and the component draws in the
 * ROOM_BACKGROUND slot, reporting itself dirty on every check.
 */
package com.zensavo.dralalor.map.polygon.component

import android.content.Context
import android.graphics.Canvas
import android.view.MotionEvent
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.map.common.interfaces.AbsRoomMapComponent
import com.zensavo.dralalor.map.common.interfaces.MapWidgetDrawingInterface
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapSelectableComponent
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.polygon.render.PolygonMapRoomComponentRenderingFactory

/**
 * This component is responsible for drawing the background of the rooms
 */
class AreasMapComponent(context: Context) : AbsRoomMapComponent<PolygonGlobalMap>(), PermanentMapSelectableComponent {
    private var renderingFactory = PolygonMapRoomComponentRenderingFactory(context)

    private val drawingOrder = MapWidgetDrawingInterface.DrawingInterfaceOrder.ROOM_BACKGROUND

    /**
     * Public and mutable; it starts empty, so nothing is drawn or selectable before the first
     * onMapChanged.
     */
    var rooms = arrayListOf<Room>()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }

    override fun onMapChanged(inputMap: PolygonGlobalMap) {
        // Assigns a new list rather than changing the old one, so selectableItems reads the new
        // rooms right after this call.
        rooms = inputMap.getRoomsByState(RoomState.FORBIDDEN, RoomState.CLEAN)
    }


    override fun isDirty(): Boolean {
        return true
    }

    override fun draw(canvas: Canvas, offsetX: Float, offsetY: Float, scale: Float, initialScale: Float) {
        rooms.forEach { room ->
            drawRoom(canvas, room, initialScale, scale, paintCleanStatus = false)
        }
    }

    /**
     * Returns the same list that draw iterates, so selection and painting cover the same rooms.
     */
    override val selectableItems: List<Room>
        get() = rooms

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
