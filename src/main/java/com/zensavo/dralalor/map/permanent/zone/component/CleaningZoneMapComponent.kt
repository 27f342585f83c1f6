package com.zensavo.dralalor.map.permanent.zone.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.map.common.interfaces.MapWidgetDrawingInterface
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.common.widget.AbsMapViewWidget
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.modchartev2.CharteUtils

/**
 * Draws the cleaning zones of the map (its rooms in [RoomState.CLEANING_ZONE]), filled and outlined;
 * the zones whose ids are selected (a schedule's zones) are filled in the selected colour. Not
 * interactive.
 */
open class CleaningZoneMapComponent(context: Context) : MapWidgetDrawingInterface<PolygonGlobalMap> {

    var zones: List<Room> = emptyList()
        private set

    private var selectedRoomIds: List<Int> = emptyList()

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_cleaning_zone_default_color)
    }

    private val selectedFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_cleaning_zone_selected_color)
    }

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_cleaning_zone_border_color)
    }

    fun setSelectedRoomIds(roomIds: List<Int>) {
        selectedRoomIds = roomIds
    }

    override fun onMapChanged(inputMap: PolygonGlobalMap) {
        zones = inputMap.getRoomsByState(RoomState.CLEANING_ZONE)
    }

    override fun attachWidget(widget: AbsMapViewWidget<*>) {}

    override fun isDirty(): Boolean = true

    override fun invalidate() {}

    override fun onPointAdded(point: MapPoint) {}

    override fun draw(canvas: Canvas, offsetX: Float, offsetY: Float, scale: Float, angle: Float) {
        // The border keeps one pixel on screen whatever the map scale.
        borderPaint.strokeWidth = if (scale > 0f) 1f / scale else 1f
        zones.forEach { zone ->
            val path = zone.toPath()
            canvas.drawPath(path, if (zone.roomId in selectedRoomIds) selectedFillPaint else fillPaint)
            canvas.drawPath(path, borderPaint)
        }
    }

    override fun getDrawingOrder(): MapWidgetDrawingInterface.DrawingInterfaceOrder =
        MapWidgetDrawingInterface.DrawingInterfaceOrder.CLEANING_ZONES

    override fun onDetachedFromWindow() {}

    override fun onTouchEvent(event: MotionEvent): Boolean = false
}
