/*
 * Draws the cleaned area of a gyro map as one dot per cleaned point plus one dot at the docking
 * pose, all in the cleaned-type theme colour. onMapDataChanged fills the point list and docking
 * pose, and onDraw reads those cached values on every frame. Until the first update, onDraw paints
 * only one dot at the default LocalDockingPose vertex.
 */
package com.zensavo.dralalor.map.gyro.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import com.zensavo.dralalor.R
import com.zensavo.dralalor.map.common.model.LocalDockingPose
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.gyro.repository.model.sharedmodel.GyroGlobalMap
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.MapPointType
import com.zensavo.dralalor.map.permanent.interfaces.MapWidgetDrawingInterface
import com.zensavo.modchartev2.CharteUtils

class GyroMapCleanedComponent(context: Context) : MapWidgetDrawingInterface<GyroGlobalMap> {

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * This is a pixel dimension, and onDraw divides it by initialScaleFactor, so 12 px at a factor
     * of 4 gives a width of 3.
     */
    private var strokeWidthCleaned: Float = context.resources.getDimension(R.dimen.gyro_map_cleaned_type_stroke_width_size)

    private var dockingPose: LocalDockingPose = LocalDockingPose()
    private var gyroPoints: List<MapPoint> = emptyList()

    init {
        paint.apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeJoin = Paint.Join.ROUND
            // With drawPoint, a square cap makes each point a square whose side equals the stroke
            // width.
            strokeCap = Paint.Cap.SQUARE
            color = CharteUtils.resolveThemeAttrData(context, MapPointType.CLEANED.getColorAttr())
        }
    }

    override fun onDraw(canvas: Canvas, currentXTranslation: Float, currentYTranslation: Float, currentScaleFactor: Float, initialScaleFactor: Float) {
        paint.apply {
            style = Paint.Style.STROKE
            strokeWidth = strokeWidthCleaned / initialScaleFactor
            // The docking dot is drawn first, so a cleaned dot at the same spot covers it.
            canvas.drawPoint(dockingPose.vertex.x, dockingPose.vertex.y, this)

            for (it in gyroPoints) {
                canvas.drawPoint(it.x, it.y, this)
            }
        }
    }

    override fun onMapDataChanged(inputMap: GyroGlobalMap) {
        // Each update replaces the cached list instead of merging into it, and keeps only points
        // whose type reports itself as cleaned.
        gyroPoints = inputMap.map
                .filter {
                    it.type.isACleanedType()
                }
        dockingPose = inputMap.dockingPose
    }

    override fun onMapGestureEnabled(): Boolean = true

    override fun onTouchEvent(event: MotionEvent): Boolean = true
}
