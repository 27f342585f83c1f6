package com.zensavo.dralalor.map.polygon.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.MotionEvent
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.map.common.interfaces.MapWidgetDrawingInterface
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.common.widget.AbsMapViewWidget
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.zone.component.toPath
import com.zensavo.dralalor.utils.ResourceUtils
import com.zensavo.modchartev2.CharteUtils

/**
 * The polygon map's focus on one room (the split and room edition screens): everything around the
 * room's outline is dimmed; nothing is drawn while no room is focused.
 */
class FocusedRoomMapComponent(context: Context) : MapWidgetDrawingInterface<PolygonGlobalMap> {

    /** The focused room's outline, in map coordinates; null when no room is focused. */
    var outlinePath: Path? = null

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ResourceUtils.applyAlpha(ALPHA_MASK, CharteUtils.resolveThemeAttrData(context, R.attr.gs_background_color_complementary))
    }

    /** Focuses [room], or clears the focus when it is null. */
    fun updateOutline(room: Room?) {
        outlinePath = room?.toPath()
    }

    override fun draw(canvas: Canvas, offsetX: Float, offsetY: Float, scale: Float, initialScale: Float) {
        val outline = outlinePath ?: return
        // The mask covers the visible area but the room: the outline is cut out of it (even-odd).
        val mask = Path(outline).apply {
            fillType = Path.FillType.EVEN_ODD
            val bounds = canvas.clipBounds
            addRect(bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat(), Path.Direction.CW)
        }
        canvas.drawPath(mask, maskPaint)
    }

    override fun attachWidget(widget: AbsMapViewWidget<*>) {}

    override fun isDirty(): Boolean = true

    override fun invalidate() {}

    override fun onPointAdded(point: MapPoint) {}

    override fun getDrawingOrder(): MapWidgetDrawingInterface.DrawingInterfaceOrder =
        MapWidgetDrawingInterface.DrawingInterfaceOrder.ROOM_EDITABLE_ELEMENTS

    override fun onDetachedFromWindow() {}

    override fun onTouchEvent(event: MotionEvent): Boolean = false

    private companion object {
        const val ALPHA_MASK = .8f
    }
}
