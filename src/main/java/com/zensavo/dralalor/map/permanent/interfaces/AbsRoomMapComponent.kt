/*
 * Shares room drawing among map components. drawRoom turns a room's polygon into a closed Path and
 * asks the subclass-supplied rendering factory how that room should look. It then draws the fill,
 * the stroke, the hatching decor and the centered icon in that order, each behind its own flag.
 * The paints and the Hatcher are created once and changed on each call rather than rebuilt, so
 * every setting that varies between rooms is written again before use.
 */
package com.zensavo.dralalor.map.permanent.interfaces

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import com.zensavo.dralalor.map.permanent.render.CenterRendering
import com.zensavo.dralalor.map.permanent.render.DecorRendering
import com.zensavo.dralalor.map.permanent.render.FillRendering
import com.zensavo.dralalor.map.permanent.render.MapRoomCenterRenderer
import com.zensavo.dralalor.map.permanent.render.MapRoomComponentRenderingFactory
import com.zensavo.dralalor.map.permanent.render.StrokeRendering
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.modcore.extension.rx.exhaustive

abstract class AbsRoomMapComponent<T : GlobalMap> : MapWidgetDrawingInterface<T> {

    private val mapRoomCenterRenderer = MapRoomCenterRenderer()

    abstract var mapRoomComponentRenderingFactory: MapRoomComponentRenderingFactory

    /**
     * Reconfigured on every background draw, since both style and width depend on the room's fill
     * rendering.
     */
    private val fillPaint: Paint
    private val hatcher: Hatcher
    private val strokePaint: Paint

    init {
        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
        }
        hatcher = Hatcher()
    }

    protected fun drawRoom(
        canvas: Canvas,
        room: Room,
        initialScaleFactor: Float = 1.0f,
        currentScaleFactor: Float,
        shouldDrawBackground: Boolean = true,
        shouldDrawStroke: Boolean = true,
        shouldDrawDecor: Boolean = true,
        shouldDrawCenteredIcon: Boolean = true
    ) {
        // Only the first side's start begins the path, and every side then adds its end point, so
        // the order of sides defines the outline: sides A→B, B→C, C→A give moveTo A, lineTo B, C,
        // A, then close. With no sides, the path stays empty and nothing visible is drawn.
        val path = Path()

        val sides = room.polygon.sides
        sides.forEachIndexed { index, mapSide ->
            val start = mapSide.start
            val end = mapSide.end

            if (index == 0) {
                path.moveTo(start.x, start.y)
            }

            path.lineTo(end.x, end.y)
        }
        path.close()

        val rendering = mapRoomComponentRenderingFactory.getRendering(room)

        if (shouldDrawBackground) {
            fillPaint.apply {
                color = rendering.fillRendering.backgroundColor

                when (val fillRendering = rendering.fillRendering) {
                    is FillRendering.FillAndStroke -> {
                        // Widths are divided by initialScaleFactor to offset the initial scale
                        // applied to content: a width of 4 at factor 2 becomes 2.
                        strokeWidth = fillRendering.strokeWidth / initialScaleFactor
                        style = Paint.Style.FILL_AND_STROKE
                    }
                    is FillRendering.Fill -> {
                        // Width and style are reset because an earlier room may have left the
                        // shared paint in FILL_AND_STROKE.
                        strokeWidth = 0f
                        style = Paint.Style.FILL
                    }
                }
            }
            canvas.drawPath(path, fillPaint)
        }

        if (shouldDrawStroke) {
            when (val strokeRendering = rendering.strokeRendering) {
                is StrokeRendering.Stroke -> {
                    strokePaint.apply {
                        color = strokeRendering.strokeColor
                        strokeWidth = strokeRendering.strokeWidth / initialScaleFactor
                        // Dash and gap lengths of 5 and 10 are scaled the same way. pathEffect is
                        // set to null for solid strokes so a dash from a previous room does not
                        // carry over.
                        pathEffect =
                            if (strokeRendering.isDashed) DashPathEffect(
                                floatArrayOf(5f / initialScaleFactor, 10f / initialScaleFactor),
                                0f
                            ) else null
                    }

                    canvas.drawPath(path, strokePaint)
                }
                StrokeRendering.NoStroke -> {
                    // Do nothing here !
                }
            }.exhaustive
        }

        if (shouldDrawDecor) {
            when (val decorRendering = rendering.decorRendering) {
                is DecorRendering.Hatching -> {
                    // The hatch covers the whole path area through the Hatcher's tiled shader, and
                    // its width is passed without the initialScaleFactor division used for
                    // strokes.
                    hatcher.drawHatch(
                        canvas,
                        path,
                        decorRendering.hatchingColor,
                        decorRendering.hatchingWidth
                    )
                }
                DecorRendering.NoDecor -> {
                    // Do nothing here !
                }
            }.exhaustive
        }

        // The icon receives currentScaleFactor, unlike the widths above, which use
        // initialScaleFactor.
        if (rendering.centerRendering is CenterRendering.Visible && shouldDrawCenteredIcon) {
            mapRoomCenterRenderer.onDraw(
                canvas,
                rendering.centerRendering as CenterRendering.Visible,
                currentScaleFactor
            )
        }
    }
}
