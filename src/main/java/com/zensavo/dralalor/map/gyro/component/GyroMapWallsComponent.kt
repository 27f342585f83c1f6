/*
 * Draws the wall points of a gyro map as square dots in the wall theme colour. onMapDataChanged
 * caches the points whose type is a wall type, and onDraw paints one dot per cached point on each
 * frame. The dot size is the wall stroke dimension divided by initialScaleFactor. Before the first
 * update the list is empty and nothing is drawn.
 */
package com.zensavo.dralalor.map.gyro.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import com.zensavo.dralalor.R
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.gyro.repository.model.sharedmodel.GyroGlobalMap
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.MapPointType
import com.zensavo.dralalor.map.permanent.interfaces.MapWidgetDrawingInterface
import com.zensavo.modchartev2.CharteUtils

class GyroMapWallsComponent(context: Context) : MapWidgetDrawingInterface<GyroGlobalMap> {

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * For example, a 6 px dimension at an initialScaleFactor of 3 gives a 2-unit dot.
     */
    private var strokeWidthWall: Float = context.resources.getDimension(R.dimen.gyro_map_wall_type_stroke_width_size)

    private var gyroPoints: List<MapPoint> = emptyList()

    init {
        paint.apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.SQUARE
            color = CharteUtils.resolveThemeAttrData(context, MapPointType.WALL.getColorAttr())
        }
    }

    override fun onDraw(canvas: Canvas, currentXTranslation: Float, currentYTranslation: Float, currentScaleFactor: Float, initialScaleFactor: Float) {
        gyroPoints.forEach {
            paint.apply {
                style = Paint.Style.STROKE
                strokeWidth = strokeWidthWall / initialScaleFactor

                // Each point is drawn by its own drawPoint call, so walls appear as separate dots
                // and are never joined into lines.
                canvas.drawPoint(it.x, it.y, this)
            }
        }
    }

    override fun onMapDataChanged(inputMap: GyroGlobalMap) {
        super.onMapDataChanged(inputMap = inputMap)

        // Each update replaces the whole list, so walls missing from the new map are gone on the
        // next draw.
        gyroPoints = inputMap.map
                .filter {
                    it.type.isAWallType()
                }
    }

    override fun onMapGestureEnabled(): Boolean = true

    /**
     * Every touch event is reported as handled without acting on it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean = true
}
