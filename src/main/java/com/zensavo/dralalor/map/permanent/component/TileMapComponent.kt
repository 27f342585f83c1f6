/*
 * Draws the lines of the last map passed to onMapDataChanged as a dashed, round-capped stroke in a
 * theme color. The line list starts empty, so nothing is drawn until map data arrives. On each
 * draw, the stroke width and the dash lengths are divided by the initial scale factor. Touch
 * events are reported as handled without acting on them.
 */
package com.zensavo.dralalor.map.permanent.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.view.MotionEvent

import com.zensavo.dralalor.R
import com.zensavo.dralalor.map.permanent.interfaces.MapWidgetDrawingInterface
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PMLine
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap
import com.zensavo.modchartev2.CharteUtils

/**
 * This component allows for drawing the faded background tile map
 */
internal class TileMapComponent(context: Context) : MapWidgetDrawingInterface<PermanentGlobalMap> {
    private var tileMapPMLines: List<PMLine>
    private val paint: Paint
    /**
     * Base width from resources; onDraw divides it by the initial scale factor before use.
     */
    private var strokeWidth =
        context.resources.getDimension(R.dimen.map_tilemap_stroke_width_size)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // TileMap does not intercept onTouchEvent, so it has to return true
        // in order not to stop event propagation when it is under the permanent map
        return true
    }

    override fun onDraw(
        canvas: Canvas,
        currentXTranslation: Float,
        currentYTranslation: Float,
        currentScaleFactor: Float,
        initialScaleFactor: Float
    ) {

        // Example: a width of 4f with initialScaleFactor 2 gives a stroke of 2f. The factor must
        // be non-zero, or the width becomes infinite.
        paint.strokeWidth = strokeWidth / initialScaleFactor

        val tileMapRoomCount = tileMapPMLines.size

        // Each line is drawn on its own with the shared paint, whose dash effect is rebuilt for
        // every line from the same factor.
        for (index in 0 until tileMapRoomCount) {
            canvas.drawLine(tileMapPMLines[index].start.x,
                tileMapPMLines[index].start.y,
                tileMapPMLines[index].end.x,
                tileMapPMLines[index].end.y,
                updateDashPathEffect(paint, initialScaleFactor)
            )
        }
    }

    override fun onMapDataChanged(inputMap: PermanentGlobalMap) {
        // Replaces the whole list, so the next onDraw draws exactly these lines.
        tileMapPMLines = inputMap.lines
    }

    private fun updateDashPathEffect(paint: Paint, initialScaleFactor: Float): Paint {
        // The dash is 5 units on and 10 off, divided by the factor, starting at phase 0. For
        // example, a factor of 2.5 gives 2 on and 4 off.
        paint.pathEffect = DashPathEffect(
            floatArrayOf(5 / initialScaleFactor, 10 / initialScaleFactor),
            0f
        )
        return paint
    }

    override fun onMapGestureEnabled(): Boolean {
        return true
    }

    init {
        // by default we set the TileMap invisible
        tileMapPMLines = emptyList()

        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            // Paint line properties
            isAntiAlias = true
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            color = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_border_in_color)
            // Starting dash of 2 on and 2 off; onDraw replaces it before drawing any line.
            pathEffect = DashPathEffect(
                floatArrayOf(2f, 2f), 0f
            )
        }
    }
}
