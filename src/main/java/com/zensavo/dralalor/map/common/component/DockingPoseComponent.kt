/*
 * Draws a docking-station icon at the map's docking pose. onMapChanged stores the latest valid
 * pose, and draw centres the bitmap on that pose's vertex. The icon keeps a fixed pixel size at
 * any content scale. The component reports itself as always dirty and as consuming every touch
 * event. Detaching it invalidates the widget so that it redraws.
 */
package com.zensavo.dralalor.map.common.component

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import com.zensavo.dralalor.extension.loadBitmap
import com.zensavo.dralalor.map.common.interfaces.GlobalMap
import com.zensavo.dralalor.map.common.interfaces.MapWidgetDrawingInterface
import com.zensavo.dralalor.map.common.model.LocalDockingPose
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.common.widget.AbsMapViewWidget
import com.zensavo.aspitefal.R

class DockingPoseComponent<T: GlobalMap>(context: Context): MapWidgetDrawingInterface<T> {

    private val order = MapWidgetDrawingInterface.DrawingInterfaceOrder.DOCKING_STATION
    private val defaultBitmap = context.loadBitmap(R.drawable.ic_base_robot_backg)

    // VARS ===============================================================================
    private var dockingPose: LocalDockingPose? = null
    private var customBitmap: Bitmap? = null

    // GLOBAL EVENTS INTERFACE IMPLEMENTATION ==========================================
    override fun onTouchEvent(event: MotionEvent) = true

    /**
     * A null or invalid pose leaves the last valid pose in place, so the icon stays where it was
     * instead of vanishing.
     */
    override fun onMapChanged(inputMap: T) {

       inputMap.dockingPose?.apply {
           if (this.isValid)
               dockingPose = this
       }
    }

    // WIDGET INTERFACE IMPLEMENTATION ================================================

    override fun attachWidget(containerView: AbsMapViewWidget<*>) {
    }

    override fun detachWidget(widget: AbsMapViewWidget<*>) {
        validateWidget(widget)
    }

    /** The widget redraws without the icon once the component is detached from it. */
    private fun validateWidget(widget: AbsMapViewWidget<*>) = widget.invalidate()

    /**
     * Returning true means the icon is redrawn on every drawing pass.
     */
    override fun isDirty() = true

    override fun draw(canvas: Canvas, dX: Float, dY: Float, contentScale: Float, initialScale: Float) {
        dockingPose?.let {

            // Undoing the content scale makes the bitmap draw at its own pixel size. Multiplying
            // the vertex by contentScale then keeps it at the right map position. For example,
            // with contentScale 2, x 10 and a 40px-wide bitmap, the left edge is 20 - 20 = 0.
            canvas.scale(1 / contentScale, 1 / contentScale)

            val bitmapToDraw = customBitmap ?: defaultBitmap

            with(it.vertex) {
                canvas.drawBitmap(bitmapToDraw,
                    (x * contentScale) - (bitmapToDraw.width / 2),
                    (y * contentScale) - ((customBitmap ?: defaultBitmap).height / 2),
                    null)
            }

            // Restores the canvas scale so that components drawn later see the original transform.
            canvas.scale(contentScale, contentScale)
        }
    }

    override fun invalidate() { }

    override fun onDetachedFromWindow() { }

    override fun onPointAdded(point: MapPoint) { }

    /**
     * Returns the DOCKING_STATION drawing order.
     */
    override fun getDrawingOrder() = order
}
