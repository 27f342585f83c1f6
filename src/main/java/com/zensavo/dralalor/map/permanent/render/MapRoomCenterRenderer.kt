/*
 * Draws a room's center marker onto a canvas already scaled by currentScaleFactor. onDraw divides
 * every size by that factor so the marker keeps a fixed on-screen size. If the marker fits inside
 * the room, it draws the icon or text; if not, it draws a small filled dot. It can then stroke a
 * circle around the marker. The two Paint fields are reused across calls, and onDraw resets their
 * color, width and stroke style before each use.
 */
package com.zensavo.dralalor.map.permanent.render

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import kotlin.math.min

import com.zensavo.dralalor.map.permanent.model.InnerCenterResult

internal class MapRoomCenterRenderer {

    private val paintText = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        style = Paint.Style.FILL
    }

    private val paintStroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    fun onDraw(canvas: Canvas,
               centerRendering: CenterRendering.Visible,
               currentScaleFactor: Float) {

        val centerTextSizeConstant = centerRendering.centerTextSizeConstant
        val centerRadiusConstant = centerRendering.centerRadiusConstant
        val centerRadiusTooSmallConstant = centerRendering.centerRadiusTooSmallConstant
        val centerStrokeWidthConstant = centerRendering.centerStrokeWidthConstant

        val marginPercent = centerRendering.marginPercent
        val innerCenterResult = centerRendering.innerCenterResult
        val tintColor = centerRendering.tintColor
        val filter = PorterDuffColorFilter(tintColor,
                PorterDuff.Mode.SRC_IN)

        paintText.textSize = centerTextSizeConstant / currentScaleFactor
        paintText.color = tintColor

        paintStroke.strokeWidth = centerStrokeWidthConstant / currentScaleFactor
        paintStroke.color = tintColor
        paintStroke.colorFilter = filter

        var centerRadius = centerRadiusConstant / currentScaleFactor
        val openingStartAngle = 75f

        // The marker fits when its scaled radius is below the nearest-segment distance shrunk by
        // the margin: distance 50 and margin 10 give 45, so a radius of 20 fits.
        val isDotWithinSelectionRange = centerRadius < applyMarginToFloat(innerCenterResult.distanceToNearestSegment, marginPercent)
        if (isDotWithinSelectionRange) {
            val textToDraw = centerRendering.textToDraw
            val icon = centerRendering.icon

            // An icon takes precedence over text, and with neither, nothing is drawn at the
            // center.
            if (icon != null) {
                drawBitmap(canvas,
                        innerCenterResult.center.x,
                        innerCenterResult.center.y,
                        currentScaleFactor,
                        icon)
            } else if (textToDraw != null) {
                // Subtracting half of descent plus ascent (ascent is negative) shifts the baseline
                // so the text is vertically centered on the point.
                canvas.drawText(textToDraw,
                        innerCenterResult.center.x,
                        innerCenterResult.center.y - ((paintText.descent() + paintText.ascent()) / 2), paintText)
            }
        } else {
            // The marker is too big for the room, so the circle shrinks to the margin-shrunk
            // distance and the dot is capped at the scaled too-small radius.
            centerRadius = applyMarginToFloat(innerCenterResult.distanceToNearestSegment, marginPercent)
            paintStroke.style = Paint.Style.FILL
            canvas.drawCircle(
                    innerCenterResult.center.x,
                    innerCenterResult.center.y,
                    min(centerRadiusTooSmallConstant / currentScaleFactor, centerRadius),
                    paintStroke)
        }

        if (centerRendering.isCircleBackgroundVisible) {
            // The style is reset because the fallback branch may have left the shared paint on
            // FILL.
            paintStroke.style = Paint.Style.STROKE
            val bottomRightIcon = centerRendering.bottomRightIcon

            // Leave a gap in the circle where the bottom-right icon is drawn
            val perimeterLen = if (bottomRightIcon != null) 305f else 360f
            // Angles run clockwise from three o'clock. Starting at 75 and sweeping 305 ends at 20
            // degrees, which leaves a gap from 20 to 75 degrees on the lower right, where the icon
            // sits at about 45 degrees.
            canvas.drawArc(
                    innerCenterResult.center.x - centerRadius,
                    innerCenterResult.center.y - centerRadius,
                    innerCenterResult.center.x + centerRadius,
                    innerCenterResult.center.y + centerRadius,
                    openingStartAngle,
                    perimeterLen,
                    false,
                    paintStroke)
        }

        // Only a marker that fits gets the bottom-right icon; the fallback dot never shows it.
        if (isDotWithinSelectionRange) {
            drawBottomRightIcon(canvas, currentScaleFactor, innerCenterResult, centerRadius, centerRendering.bottomRightIcon)
        }
    }

    private fun drawBottomRightIcon(canvas: Canvas,
                                    currentScaleFactor: Float,
                                    innerCenterResult: InnerCenterResult, centerRadius: Float, bitmap: Bitmap?) {
        bitmap?.let {
            // An offset of 0.7 times the radius on both axes lands close to the circle's 45 degree
            // point, since cos 45 is about 0.707.
            drawBitmap(canvas, (innerCenterResult.center.x + 0.7 * centerRadius).toFloat(),
                    (innerCenterResult.center.y + 0.7 * centerRadius).toFloat(),
                    currentScaleFactor,
                    bitmap)
        }
    }

    private fun drawBitmap(canvas: Canvas, left: Float, top: Float, currentScaleFactor: Float, bitmapToDraw: Bitmap) {
        // The canvas scale is undone for a moment so the bitmap draws at its own pixel size.
        // Coordinates are multiplied by the factor to map them back, and half the bitmap size is
        // subtracted to center it on the point. paintStroke's SRC_IN filter tints the bitmap, and
        // the second scale restores the canvas.
        val iScaleFactor = 1 / currentScaleFactor
        canvas.scale(iScaleFactor, iScaleFactor)
        canvas.drawBitmap(bitmapToDraw, left * currentScaleFactor - bitmapToDraw.width / 2, top * currentScaleFactor - bitmapToDraw.height / 2, paintStroke)
        canvas.scale(currentScaleFactor, currentScaleFactor)
    }

    private fun applyMarginToFloat(input: Float, margin: Int): Float {
        // Shrinks input by margin percent: 50 with 10 gives 45, and a margin of 100 gives 0.
        return input * (1 - (margin / 100f))
    }
}
