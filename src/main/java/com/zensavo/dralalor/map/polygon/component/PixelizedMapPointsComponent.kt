package com.zensavo.dralalor.map.polygon.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import androidx.annotation.DimenRes
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.MapPointType
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.PixelizedGlobalMap
import com.zensavo.dralalor.map.common.interfaces.MapWidgetDrawingInterface
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.common.widget.AbsMapViewWidget
import com.zensavo.modchartev2.CharteUtils

/**
 * A layer of a pixelized map: the points whose type [isDrawn] keeps, each drawn as a square dot in
 * its type's colour, [strokeWidthRes] wide on screen whatever the zoom.
 */
abstract class PixelizedMapPointsComponent(
    private val context: Context,
    @DimenRes strokeWidthRes: Int,
    private val drawingOrder: MapWidgetDrawingInterface.DrawingInterfaceOrder
) : MapWidgetDrawingInterface<PixelizedGlobalMap> {

    private val strokeWidth: Float = context.resources.getDimension(strokeWidthRes)
    private val paints = HashMap<MapPointType, Paint>()

    protected var points: List<MapPoint> = emptyList()

    abstract fun isDrawn(type: MapPointType): Boolean

    override fun onMapChanged(inputMap: PixelizedGlobalMap) {
        points = inputMap.map.filter { isDrawn(it.type) }
    }

    protected fun paintOf(type: MapPointType): Paint = paints.getOrPut(type) {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.SQUARE
            color = CharteUtils.resolveThemeAttrData(context, type.getColorAttr())
        }
    }

    /**
     * The widget passes its initial scale factor as the draw's last argument: dividing by it keeps
     * the stroke at its dimension once the canvas is scaled.
     */
    protected fun scaledStrokeWidth(initialScaleFactor: Float): Float =
        if (initialScaleFactor > 0f) strokeWidth / initialScaleFactor else strokeWidth

    override fun draw(canvas: Canvas, offsetX: Float, offsetY: Float, scale: Float, initialScale: Float) {
        val width = scaledStrokeWidth(initialScale)
        points.forEach { point ->
            val paint = paintOf(point.type).also { it.strokeWidth = width }
            canvas.drawPoint(point.x, point.y, paint)
        }
    }

    override fun attachWidget(widget: AbsMapViewWidget<*>) {}

    override fun isDirty(): Boolean = true

    override fun invalidate() {}

    override fun onPointAdded(point: MapPoint) {}

    override fun getDrawingOrder(): MapWidgetDrawingInterface.DrawingInterfaceOrder = drawingOrder

    override fun onDetachedFromWindow() {}

    override fun onTouchEvent(event: MotionEvent): Boolean = true
}
