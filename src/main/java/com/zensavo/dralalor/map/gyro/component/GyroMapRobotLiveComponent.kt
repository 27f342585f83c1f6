/*
 * Draws the robot's live trail on a gyro map, under the output of MapRobotLiveComponent. Each
 * animated position passed to applyNewAnimatedRobotPosition is appended to gyroPath before the
 * base class receives it. onDraw strokes that list as one polyline and then lets the base class
 * draw. When map data carries a robot position, the trail is cleared and the base class is given
 * the new animation duration and target position.
 */
package com.zensavo.dralalor.map.gyro.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.zensavo.dralalor.R
import com.zensavo.dralalor.iot.config.RobotAssetSuffix
import com.zensavo.dralalor.map.common.component.MapRobotLiveComponent
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.gyro.repository.model.sharedmodel.GyroGlobalMap
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.MapPointType
import com.zensavo.modchartev2.CharteUtils

class GyroMapRobotLiveComponent(context: Context,
                                robotAssetSuffix: RobotAssetSuffix)
    : MapRobotLiveComponent<GyroGlobalMap>(context, robotAssetSuffix) {

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * This list grows by one point per animated position and is emptied only when a map update
     * carries a robot position.
     */
    private var gyroPath: MutableList<MapPoint> = ArrayList()

    private var strokeWidthRobot: Float = context.resources.getDimension(R.dimen.gyro_map_robot_type_stroke_width_size)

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
        val pathFullMap = Path()
        val firstPath = gyroPath.firstOrNull()
        if (firstPath != null) {
            pathFullMap.moveTo(firstPath.x, firstPath.y)

            for (it in gyroPath) {
                paint.apply {
                    style = Paint.Style.STROKE
                    strokeWidth = strokeWidthRobot / initialScaleFactor
                    pathFullMap.lineTo(it.x, it.y)
                }
            }
            canvas.drawPath(pathFullMap, paint)
        }
        // This is called after the trail is stroked, so whatever the base class paints lands on
        // top of it.
        super.onDraw(canvas, currentXTranslation, currentYTranslation, currentScaleFactor, initialScaleFactor)
    }

    override fun applyNewAnimatedRobotPosition(newX: Float, newY: Float) {
        // The point is recorded first, and then the base class receives the same coordinates.
        gyroPath.add(MapPoint(newX, newY))
        super.applyNewAnimatedRobotPosition(newX, newY)
    }

    override fun onMapDataChanged(inputMap: GyroGlobalMap) {
        super.onMapDataChanged(inputMap = inputMap)

        val newPosition = inputMap.robotPosition
        // A new robot position restarts the live path
        newPosition?.let {
            // A new list is assigned before updateRobotPosition runs, so the new trail holds only
            // positions that arrive from this update on.
            gyroPath = ArrayList()
            setAnimRobotPositionTotalDuration(robotPositionDuration = newPosition.animationDurationInMillis)
            // Passing a copy means the base class does not hold the same position object as
            // inputMap.
            updateRobotPosition(newRobotPosition = newPosition.position.copy())
        }
    }
}
