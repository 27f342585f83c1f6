/*
 * Draws carpet areas as dots at each carpet point plus a cross-hatch over the bounding box of
 * those points. onMapChanged caches the points and their box. draw needs that box: it opens a
 * layer limited to the box, strokes the dots and then the hatch into it, and restores it so
 * anything past the box is clipped. Only initialScale affects the drawn sizes. Touches, attach,
 * detach, point additions and invalidate do nothing here.
 */
package com.zensavo.dralalor.map.polygon.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import com.zensavo.dralalor.map.common.interfaces.MapWidgetDrawingInterface
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.common.widget.AbsMapViewWidget
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.model.BoundingBox
import com.zensavo.modscheduling.ui.core.extension.dpToPx

class CarpetComponent(val context: Context) : MapWidgetDrawingInterface<PolygonGlobalMap> {

    private var boundingBox: BoundingBox? = null
    private var points = emptyList<MapPoint>()

    /**
     * The paints are created on first use in draw; the round cap makes each point a dot as wide as
     * the stroke.
     */
    private val pointPaint = lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
    }
    private val gridPaint = lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
        }
    }
    private val layerPaint = lazy { Paint(1) }

    private val drawingOrder = MapWidgetDrawingInterface.DrawingInterfaceOrder.CARPET

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }

    override fun onMapChanged(inputMap: PolygonGlobalMap) {
        points = inputMap.carpets
        // The constructor gets the max before the min on each axis. For points (2,5) and (8,1), x
        // spans 2 to 8 and y spans 1 to 5. With no carpet points the box is null and draw returns
        // at once.
        boundingBox = if (points.isEmpty()) null else BoundingBox(
            points.maxOf { it.x },
            points.minOf { it.x },
            points.maxOf { it.y },
            points.minOf { it.y }
        )
    }

    override fun attachWidget(containerView: AbsMapViewWidget<*>) {
    }

    override fun isDirty(): Boolean {
        return true
    }

    /**
     * offsetX, offsetY and scale are not read; every size comes from initialScale alone.
     */
    override fun draw(canvas: Canvas, offsetX: Float, offsetY: Float, scale: Float, initialScale: Float) {
        // Copied into a local so the null check holds for the whole draw even if onMapChanged
        // replaces the field.
        val boundingBox = this.boundingBox ?: return
        // Limiting the layer to the box is what clips the hatch overflow described below.
        canvas.saveLayer(boundingBox.xMin, boundingBox.yMin, boundingBox.xMax, boundingBox.yMax, layerPaint.value)

        // The 8dp point size is scaled by initialScale into map units, the same way as the grid
        // square.
        val pointWidth = ((8).dpToPx().toFloat() / initialScale)
        pointPaint.value.strokeWidth = pointWidth
        for (point in points) {
            canvas.drawPoint(point.x, point.y, pointPaint.value)
        }

        // Hatches the bounding box with crosses of one grid square each
        val gridSquareSize = ((4).dpToPx().toFloat() / initialScale)
        // The loops exclude the max edge. The last row and column of crosses can still extend up to
        // one square beyond the box, and the layer clips that overflow.
        var y = boundingBox.yMin
        // For example, at density 3 and initialScale 700 a square is 12/700, about 0.0171 units,
        // so a box 1 unit wide gets 59 columns, each cell drawing two diagonals.
        while (y < boundingBox.yMax) {
            var x = boundingBox.xMin
            while (x < boundingBox.xMax) {
                canvas.drawLine(x, y, x + gridSquareSize, y + gridSquareSize, gridPaint.value)
                canvas.drawLine(x + gridSquareSize, y, x, y + gridSquareSize, gridPaint.value)

                x += gridSquareSize
            }
            y += gridSquareSize
        }
        canvas.restore()
    }

    override fun onPointAdded(point: MapPoint) {

    }

    override fun detachWidget(invalidateInterface: AbsMapViewWidget<*>) {

    }

    override fun getDrawingOrder(): MapWidgetDrawingInterface.DrawingInterfaceOrder {
        return drawingOrder
    }

    override fun onDetachedFromWindow() {
    }

    override fun invalidate() {
    }
}
