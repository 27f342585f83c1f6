package com.zensavo.dralalor.map.common.interfaces

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View

import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.common.widget.AbsMapViewWidget

/**
 * [MapWidgetDrawingInterface] represents a "layer" of elements to draw on the map.
 * A layer is associated with a specific [DrawingInterfaceOrder] level.
 */
interface MapWidgetDrawingInterface<T : GlobalMap> {

    /**
     * Layers are drawn in declaration order, so a later entry paints over an earlier one;
     * reordering entries changes what ends up on top.
     */
    enum class DrawingInterfaceOrder {
        ROOM_BACKGROUND,
        PIXELIZED_WALL,
        CLEANING_ZONES,
        CLEANING_TRAIL,
        CARPET,
        FORBIDDEN_ZONES,
        CLEANING_ROUTE,
        CLEANING_TRAIL_LEGACY,
        OBSTACLES,
        ROOM_WALL,
        ROOM_CENTER_TYPE,
        DOCKING_STATION,
        ROBOT,
        RECOGNIZED_OBJECT,
        ROOM_CENTER_CHIPS,
        ROOM_EDITABLE_ELEMENTS
    }

    /**
     * @param widget we draw the map on
     */
    fun attachWidget(widget: AbsMapViewWidget<*>)

    /**
     * @param invalidateInterface widget that we don't draw the map on anymore.
     * Does nothing by default.
     */
    fun detachWidget(invalidateInterface: AbsMapViewWidget<*>) {}

    /**
     * Called when the map changed. Does nothing by default.
     */
    fun onMapChanged(inputMap: T) {}

    /**
     * Return true if there is changes to be drawn
     */
    fun isDirty(): Boolean

    /**
     * Computation of the layer data for the current map.
     */
    fun invalidate()

    /**
     * Callback triggered when a point is added.
     * @param point The point that has been added
     */
    fun onPointAdded(point: MapPoint)

    /**
     * Draw the part of map you manage
     * @param canvas the canvas on which all the map are drawn
     * @param offsetX the X delta that centers the map
     * @param offsetY the Y delta that centers the map
     * @param scale the scale of the map
     * @param initialScale the initial scale of the map, fitted to the widget's dimensions
     */
    fun draw(canvas: Canvas, offsetX: Float, offsetY: Float, scale: Float, initialScale: Float)

    /**
     * @return [DrawingInterfaceOrder] of the given drawing layer
     */
    fun getDrawingOrder(): DrawingInterfaceOrder

    /**
     * Called when the widget is attached to the window. Does nothing by default.
     */
    fun onAttachedToWindow(containerView: View) = Unit

    /**
     * Called when the widget is detached from the window.
     */
    fun onDetachedFromWindow()

    /**
     * Manage the touch event captured
     * @param event [MotionEvent] thrown by the widget
     * @return true if the touch event has been handled by this layer
     */
    fun onTouchEvent(event: MotionEvent): Boolean
}
