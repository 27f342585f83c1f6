/*
 * Draws the robot's recorded route on a gyro map as one stroked polyline in the current-position
 * theme colour. onMapDataChanged keeps only points whose type is a robot position type, in map
 * order, and onDraw joins them into a new Path on each frame. Nothing is drawn until a non-empty
 * list has been set. Gestures and touches are always reported as handled.
 */
package com.zensavo.dralalor.map.gyro.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.MotionEvent
import com.zensavo.dralalor.R
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.gyro.repository.model.sharedmodel.GyroGlobalMap
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.MapPointType
import com.zensavo.dralalor.map.permanent.interfaces.MapWidgetDrawingInterface
import com.zensavo.modchartev2.CharteUtils

class GyroMapRobotComponent(context: Context) : MapWidgetDrawingInterface<GyroGlobalMap> {

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var strokeWidthRobot: Float = context.resources.getDimension(R.dimen.gyro_map_robot_type_stroke_width_size)

    private var gyroPoints: List<MapPoint> = emptyList()

    init {
        paint.apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.SQUARE
            color = CharteUtils.resolveThemeAttrData(context, MapPointType.CURRENT.getColorAttr())
        }
    }

    override fun onDraw(canvas: Canvas, currentXTranslation: Float, currentYTranslation: Float, currentScaleFactor: Float, initialScaleFactor: Float) {
        // A new Path on every frame keeps segments from earlier frames out of the route.
        val pathFullMap = Path()
        val firstPath = gyroPoints.firstOrNull()
        // An empty list gives null here, and then nothing is drawn at all.
        if (firstPath != null) {
            pathFullMap.moveTo(firstPath.x, firstPath.y)

            // After moveTo, the first point is passed to lineTo again, which adds a zero-length
            // segment; each later point extends the line in list order.
            for (it in gyroPoints) {
                paint.apply {
                    style = Paint.Style.STROKE
                    // The width is the dimension divided by initialScaleFactor, for example 8 / 2
                    // = 4.
                    strokeWidth = strokeWidthRobot / initialScaleFactor
                    pathFullMap.lineTo(it.x, it.y)
                }
            }
            canvas.drawPath(pathFullMap, paint)
        }
    }

    override fun onMapDataChanged(inputMap: GyroGlobalMap) {
        super.onMapDataChanged(inputMap = inputMap)
        gyroPoints = inputMap.map
                .filter {
                    it.type.isARobotPositionType()
                }
    }

    override fun onMapGestureEnabled(): Boolean = true

    /**
     * Returning true reports every touch as consumed without acting on it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean = true
}
