package com.zensavo.dralalor.map.polygon.component

import android.content.Context
import android.graphics.Canvas
import android.view.MotionEvent
import com.zensavo.dralalor.map.common.interfaces.MapWidgetDrawingInterface
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.common.widget.AbsMapViewWidget
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGrid
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap

/**
 * This component is responsible for drawing a cleaning grid on the map.
 */
abstract class AbsCleaningGridComponent(context: Context) : MapWidgetDrawingInterface<PolygonGlobalMap> {
    internal var containerView: AbsMapViewWidget<*>? = null

    internal var currentGrid: LocalCleaningGrid? = null
    internal var previousGrid: LocalCleaningGrid? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }

    override fun attachWidget(containerView: AbsMapViewWidget<*>) {
    }

    override fun isDirty(): Boolean {
        return true
    }

    /**
     * The widget and map sizes are ignored here. Subclasses draw only from the canvas and the
     * stored grids.
     */
    override fun draw(canvas: Canvas, offsetX: Float, offsetY: Float, scale: Float, initialScale: Float) {
        drawContent(canvas)
    }

    override fun onPointAdded(point: MapPoint) {
    }

    override fun detachWidget(invalidateInterface: AbsMapViewWidget<*>) {
        this.containerView = invalidateInterface
    }

    abstract fun drawContent(canvas: Canvas)

    override fun invalidate() {
        this.containerView = null
    }

    /**
     * previousGrid keeps the old grid only when not forced and both the old and new grids have
     * cleaned cells. In every other case it ends up equal to the new grid.
     */
    fun setCleaningGrid(cleaningGrid: LocalCleaningGrid, forceInvalidate: Boolean) {
        previousGrid = currentGrid
        currentGrid = cleaningGrid

        // The new grid also replaces the previous one when forced or when either grid has no cleaned cells
        if (forceInvalidate && previousGrid != null) {
            previousGrid = cleaningGrid
        } else if (previousGrid?.alreadyCleaned.isNullOrEmpty() || cleaningGrid.alreadyCleaned.isEmpty()) {
            previousGrid = cleaningGrid
        }

        // If no container view is set, nothing is redrawn until the next draw pass.
        containerView?.invalidate()
    }

    /** Drops the grid, so nothing is drawn until the next one is set. */
    fun removeCleaningGrid() {
        currentGrid = null
        previousGrid = null
        containerView?.invalidate()
    }

    override fun onDetachedFromWindow() {

    }

}
