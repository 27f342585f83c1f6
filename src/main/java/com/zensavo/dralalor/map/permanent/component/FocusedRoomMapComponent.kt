/*
 * Dims the visible map and cuts a clear hole in the shape of one room, so that room stands out.
 * updateFocusedRoom turns the room's polygon into a closed Path and stores it. onDraw reads that
 * Path every frame, and draws nothing while it is null. onAttachedToWindow must run before onDraw
 * draws a mask, because onDraw uses the lateinit containerView.
 */
package com.zensavo.dralalor.map.permanent.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View

import com.zensavo.dralalor.R
import com.zensavo.dralalor.map.permanent.interfaces.AbsRoomMapComponent
import com.zensavo.dralalor.map.permanent.render.MapRoomComponentRenderingFactory
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.utils.ResourceUtils
import com.zensavo.modchartev2.CharteUtils

class FocusedRoomMapComponent(context: Context) : AbsRoomMapComponent<PermanentGlobalMap>() {
    override var mapRoomComponentRenderingFactory = MapRoomComponentRenderingFactory(context)

    private val backgroundColor = CharteUtils.resolveThemeAttrData(context, R.attr.gs_background_color_complementary)
    /**
     * The mask colour is the theme's complementary background colour, passed with ALPHA_HOLE
     * through ResourceUtils.applyAlpha.
     */
    private val maskBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ResourceUtils.applyAlpha(ALPHA_HOLE, backgroundColor) ;strokeWidth = 0f}
    /**
     * CLEAR erases every pixel the path covers, so filling the room path leaves a transparent hole
     * in the mask.
     */
    private val focusedRoomHolePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL ; xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
    private var focusedRoomPath: Path? = null
    private lateinit var containerView: View
    private var radialGradient: Path? = null

    override fun onDraw(canvas: Canvas, currentXTranslation: Float, currentYTranslation: Float, currentScaleFactor: Float, initialScaleFactor: Float) {
        // Dims the whole visible area, then clears the focused room's shape out of the mask
        focusedRoomPath?.let {
            val clipBounds = canvas.clipBounds
            // The offscreen layer keeps CLEAR confined to the mask drawn at the next steps; the
            // restore at the end then blends the holed mask over the map drawn beneath it.
            canvas.saveLayer(clipBounds.left.toFloat(), clipBounds.top.toFloat(), clipBounds.right.toFloat(), clipBounds.bottom.toFloat(), null)
            containerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            canvas.drawRect(Rect(clipBounds.left, clipBounds.top, clipBounds.right, clipBounds.bottom), maskBackgroundPaint)
            canvas.drawPath(it, focusedRoomHolePaint)
            containerView.setLayerType(View.LAYER_TYPE_NONE, null)
            canvas.restore()
        }
    }

    override fun onAttachedToWindow(containerView: View) {
        super.onAttachedToWindow(containerView)
        this.containerView = containerView
    }

    fun updateFocusedRoom(focusedRoom: Room?) {
        focusedRoom?.apply {
            // The path moves to the first side's start and then draws a line to each side's end,
            // so the sides must chain end to start. For example, sides A→B, B→C, C→A give moveTo
            // A, then lineTo B, C and A. An empty side list gives an empty path.
            val lines = polygon.sides
            val lPath = Path()
            for (i in lines.indices) {
                val point = lines[i].start
                val endPoint = lines[i].end
                if (i == 0) {
                    lPath.moveTo(point.x, point.y)
                }
                lPath.lineTo(endPoint.x, endPoint.y)
            }
            lPath.close()
            this@FocusedRoomMapComponent.focusedRoomPath = lPath
        } ?: run {
            this.focusedRoomPath = null
        }
    }

    override fun onMapGestureEnabled(): Boolean {
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }

    companion object {
        private const val ALPHA_HOLE = .8f
    }
}
