/*
 * Lets the user draw, stretch and drag a split line across the selected room, and reports whether
 * the line can split it. Touch events write the line's ends in raw touch coordinates. onDraw saves
 * the current translation and scale, then draws the line in map space with ringed ends and a
 * centre icon. Because each conversion uses the transform saved by the last onDraw, touch handling
 * relies on a prior draw. Splitting is active only while roomSelected is non-null, and
 * eraseCurrentSelection clears it.
 */
package com.zensavo.dralalor.map.permanent.component

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent

import com.zensavo.dralalor.R
import com.zensavo.dralalor.map.common.interfaces.MapWidgetDrawingInterface
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.common.widget.AbsMapViewWidget
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapActionSplitInterface
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PMLine
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.utils.PermanentMapDataUtils
import com.zensavo.modchartev2.CharteUtils

class SplittingComponent(context: Context) : MapWidgetDrawingInterface<PolygonGlobalMap> {
    var roomSelected: Room? = null
    var permanentMapActionSplitInterface: PermanentMapActionSplitInterface? = null
    /**
     * The snap tolerance is in the same raw touch units as endX and endY.
     */
    private var TOLERANCE_MAGNETIC_POINT = 12f
    private var lineStrokeWidth = context.resources.getDimension(R.dimen.map_split_line_stroke_width_size)
    private var endLineRadius = context.resources.getDimension(R.dimen.map_split_end_line_stroke_radius)
    private var endOutlineRadius = context.resources.getDimension(R.dimen.map_split_end_outline_stroke_radius)
    private var currentXTranslation = 0f
    private var currentYTranslation = 0f
    private var currentScaleFactor = 0f
    /**
     * All four ends start equal, so the line has zero length until a touch sets them.
     */
    private var startX = Float.MIN_VALUE
    private var startY = Float.MIN_VALUE
    private var endX = Float.MIN_VALUE
    private var endY = Float.MIN_VALUE
    /**
     * Set after a gesture that was more than a click; the next ACTION_DOWN then edits this line
     * instead of starting a new one.
     */
    private var splitLineIsAlreadyDrawn = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var lastTouchX: Float = 0.toFloat()
    private var lastTouchY: Float = 0.toFloat()
    private var splitLineMoveInProgress = false
    private var lineCrossPolygon = false
    private val colorContentDark = CharteUtils.resolveThemeAttrData(context, R.attr.gs_content_color_dark)
    private val colorErrorMain = CharteUtils.resolveThemeAttrData(context, R.attr.gs_error_color_main)
    private val colorContentReverse = CharteUtils.resolveThemeAttrData(context, R.attr.gs_content_color_reverse)
    /**
     * The decoded resource is copied with createBitmap, and that copy is drawn at the line's
     * centre.
     */
    private var bitmapCenterSplitLine: Bitmap =
        BitmapFactory.decodeResource(context.resources, R.drawable.ic_center_shape).run {
            Bitmap.createBitmap(this)
        }

    init {
        paint.apply {
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
        }
    }

    override fun attachWidget(widget: AbsMapViewWidget<*>) {}

    // The map only pans and zooms while no room is being split.
    override fun isDirty(): Boolean = onMapGestureEnabled()

    override fun invalidate() {}

    override fun onPointAdded(point: MapPoint) {}

    override fun draw(canvas: Canvas, offsetX: Float, offsetY: Float, scale: Float, initialScale: Float) = onDraw(canvas, offsetX, offsetY, scale, initialScale)

    override fun getDrawingOrder(): MapWidgetDrawingInterface.DrawingInterfaceOrder = MapWidgetDrawingInterface.DrawingInterfaceOrder.ROOM_EDITABLE_ELEMENTS

    override fun onDetachedFromWindow() {}

    fun onDraw(canvas: Canvas, currentXTranslation: Float, currentYTranslation: Float, currentScaleFactor: Float, initialScaleFactor: Float) {
        // Dividing by the current scale keeps the width on screen steady while zooming: 8 px at
        // scale 2 gives 4 units.
        paint.strokeWidth = lineStrokeWidth / currentScaleFactor
        // These are saved for touch handling, which converts touch points with the transform of
        // the last draw.
        this.currentXTranslation = currentXTranslation
        this.currentYTranslation = currentYTranslation
        this.currentScaleFactor = currentScaleFactor
        canvas.save()
        roomSelected?.let {
            // Nothing is drawn while isAClick treats the ends as a click.
            if (!PermanentMapDataUtils.isAClick(startX, endX, startY, endY)) {
                if (lineCrossPolygon) {
                    paint.color = colorContentDark
                } else {
                    paint.color = colorErrorMain
                }
                val newStartPoint = PermanentMapDataUtils.transformPoint(startX, startY, currentScaleFactor, currentXTranslation, currentYTranslation)
                val newEndPoint = PermanentMapDataUtils.transformPoint(endX, endY, currentScaleFactor, currentXTranslation, currentYTranslation)
                canvas.drawLine(newStartPoint.x, newStartPoint.y, newEndPoint.x, newEndPoint.y, paint)
                // Each end gets a large circle in the line colour, then a smaller reverse-coloured
                // circle on top, which makes a ring.
                canvas.drawCircle(newStartPoint.x, newStartPoint.y, endOutlineRadius / currentScaleFactor, paint)
                canvas.drawCircle(newEndPoint.x, newEndPoint.y, endOutlineRadius / currentScaleFactor, paint)
                paint.color = colorContentReverse
                canvas.drawCircle(newStartPoint.x, newStartPoint.y, endLineRadius / currentScaleFactor, paint)
                canvas.drawCircle(newEndPoint.x, newEndPoint.y, endLineRadius / currentScaleFactor, paint)
                drawCenterOfSplitLine(canvas)
            }
        }
        canvas.restore()
    }

    private fun drawCenterOfSplitLine(canvas: Canvas) {
        val splitLine = getLineFromCoordinates(startX, startY, endX, endY)
        // Scaling down by 1/scale lets the bitmap draw at its own pixel size. The centre is
        // multiplied by the scale to match: at scale 2, centre (50,30) is drawn at (100 − w/2, 60
        // − h/2), and the scale is then restored.
        canvas.scale(1f / currentScaleFactor, 1f / currentScaleFactor)
        canvas.drawBitmap(bitmapCenterSplitLine, splitLine.center.x * currentScaleFactor - bitmapCenterSplitLine.width / 2, splitLine.center.y * currentScaleFactor - bitmapCenterSplitLine.height / 2, null)
        canvas.scale(currentScaleFactor, currentScaleFactor)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a selected room, the event is ignored but still reported as consumed.
        roomSelected?.let {
            manageSplitTouchEvent(it, event)
        }
        return true
    }

    fun onMapGestureEnabled(): Boolean {
        return roomSelected == null
    }

    private fun manageSplitTouchEvent(polygonSelected: Room, ev: MotionEvent) {
        val x = ev.x
        val y = ev.y
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // A touch nearest the centre drags the whole line. Otherwise the end nearer the
                // touch follows it. For example, with start (0,0), end (100,0) and touch (5,0),
                // the distances are 5, 95 and 45, so start becomes (100,0) and end becomes (5,0).
                // A touch nearer the end keeps the ends as they are, and ACTION_MOVE then moves
                // the end.
                if (splitLineIsAlreadyDrawn) {
                    val lineFromStart = getLineFromCoordinates(startX, startY, x, y)
                    val lineFromEnd = getLineFromCoordinates(endX, endY, x, y)
                    val splitingLine = PMLine(MapPoint(startX, startY), MapPoint(endX, endY))
                    val lineFromCenter = getLineFromCoordinates(splitingLine.center.x, splitingLine.center.y, x, y)
                    if (lineFromCenter.getLineSize() < lineFromStart.getLineSize() && lineFromCenter.getLineSize() < lineFromEnd.getLineSize()) {
                        lastTouchX = x
                        lastTouchY = y
                        splitLineMoveInProgress = true
                    } else {
                        if (lineFromEnd.getLineSize() > lineFromStart.getLineSize()) {
                            startX = endX
                            startY = endY
                            endX = x
                            endY = y
                        }
                    }
                } else {
                    // A new line starts with both ends at the touch, so it has zero length.
                    startX = x
                    endX = startX
                    startY = y
                    endY = startY
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (splitLineMoveInProgress) {
                    moveSplitLine(x, y)
                } else {
                    endX = x
                    endY = y
                }
                // The crossing test converts the ends to map space, then the end snaps to a
                // magnetic point. The points sent to the listener use the snapped end.
                lineCrossPolygon = checkIfLineCrossPolygon(polygonSelected, getLineFromCoordinates(startX, startY, endX, endY))
                moveToNearestMagneticPointIfNecessary()
                if (lineCrossPolygon) {
                    permanentMapActionSplitInterface?.onSplitIsReady(polygonSelected.roomId, PermanentMapDataUtils.transformPoint(startX, startY, currentScaleFactor, currentXTranslation, currentYTranslation), PermanentMapDataUtils.transformPoint(endX, endY, currentScaleFactor, currentXTranslation, currentYTranslation))
                } else {
                    permanentMapActionSplitInterface?.onSplitIsNotReady()
                }
            }
            MotionEvent.ACTION_UP -> {
                // The line counts as drawn only if this gesture went beyond a click; otherwise the
                // next touch starts a fresh line.
                splitLineMoveInProgress = false
                if (!PermanentMapDataUtils.isAClick(startX, endX, startY, endY)) {
                    splitLineIsAlreadyDrawn = true
                }
            }
        }
    }

    /**
     * Both ends shift by the change since the last touch: going from (10,10) to (15,8) shifts each
     * end by (5,−2).
     */
    private fun moveSplitLine(eventX: Float, eventY: Float) {
        val dx = eventX - lastTouchX
        val dy = eventY - lastTouchY
        startX += dx
        endX += dx
        startY += dy
        endY += dy
        lastTouchX = eventX
        lastTouchY = eventY
    }

    private fun moveToNearestMagneticPointIfNecessary() {
        val endPoint = MapPoint(endX, endY)
        endPoint.moveToNearestMagneticPoint(MapPoint(startX, startY), TOLERANCE_MAGNETIC_POINT)
        endX = endPoint.x
        endY = endPoint.y
    }

    /**
     * Returns true only when a second side meets the line. A single meeting returns false, and
     * firstIntersectionPoint only marks that one was found.
     */
    private fun checkIfLineCrossPolygon(roomSelected: Room, line: PMLine): Boolean {
        var firstIntersectionPoint: PMLine? = null
        for (side in roomSelected.polygon.sides) {
            val pmLine = PMLine(side.start, side.end)
            val intersectionPoint = line.intersection(pmLine)
            when {
                intersectionPoint != null && firstIntersectionPoint == null -> firstIntersectionPoint = pmLine
                intersectionPoint != null -> return true
            }
        }
        return false
    }

    private fun getLineFromCoordinates(startX: Float, startY: Float, endX: Float, endY: Float): PMLine {
        val startPoint = getPointFromCoordinates(startX, startY)
        val endPoint = getPointFromCoordinates(endX, endY)
        return PMLine(startPoint, endPoint)
    }

    /**
     * Before any draw, currentScaleFactor is still 0, so this conversion has no zoom to use.
     */
    private fun getPointFromCoordinates(x: Float, y: Float): MapPoint {
        return PermanentMapDataUtils.transformPoint(x, y, currentScaleFactor, currentXTranslation, currentYTranslation)
    }

    /**
     * Moves all ends to one shared point and clears the drawn flag. Clearing roomSelected stops
     * touch handling and lets isDirty and onMapGestureEnabled return true again.
     */
    fun eraseCurrentSelection() {
        splitLineIsAlreadyDrawn = false
        startY = Int.MAX_VALUE.toFloat()
        startX = Int.MAX_VALUE.toFloat()
        endY = Int.MAX_VALUE.toFloat()
        endX = Int.MAX_VALUE.toFloat()
        roomSelected = null
    }

}
