package com.zensavo.dralalor.map.polygon.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.MapPointType
import com.zensavo.dralalor.map.common.interfaces.MapWidgetDrawingInterface

/**
 * The robot's recorded path on a pixelized map: one line through its position points, in order.
 */
class PixelizedMapRobotComponent(context: Context) : PixelizedMapPointsComponent(
    context,
    R.dimen.gyro_map_robot_type_stroke_width_size,
    MapWidgetDrawingInterface.DrawingInterfaceOrder.CLEANING_ROUTE
) {
    override fun isDrawn(type: MapPointType): Boolean = type.isARobotPositionType()

    override fun draw(canvas: Canvas, offsetX: Float, offsetY: Float, scale: Float, initialScale: Float) {
        val first = points.firstOrNull() ?: return
        val path = Path().apply {
            moveTo(first.x, first.y)
            points.drop(1).forEach { lineTo(it.x, it.y) }
        }
        val paint = paintOf(MapPointType.CURRENT)
        paint.strokeWidth = scaledStrokeWidth(initialScale)
        canvas.drawPath(path, paint)
    }
}
