package com.zensavo.dralalor.map.permanent.zone.component

import android.content.Context
import android.graphics.Paint
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.map.common.interfaces.MapWidgetDrawingInterface
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.modchartev2.CharteUtils

/**
 * Draws the cleaning zones of the map (its rooms in [RoomState.CLEANING_ZONE], and a spot's
 * [RoomState.TEMPORARY_ZONE]), filled and outlined; the zones whose ids are selected (a schedule's
 * zones, the zones of the clean in progress or of a past one) are filled in the selected colour. Not
 * interactive.
 */
open class CleaningZoneMapComponent(context: Context) : StateZoneMapComponent(
    context,
    RoomState.CLEANING_ZONE,
    R.attr.sf_map_cleaning_zone_default_color,
    R.attr.sf_map_cleaning_zone_border_color,
    MapWidgetDrawingInterface.DrawingInterfaceOrder.CLEANING_ZONES
) {

    override val states = arrayOf(RoomState.CLEANING_ZONE, RoomState.TEMPORARY_ZONE)

    private var selectedRoomIds: List<Int> = emptyList()

    private val selectedFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_cleaning_zone_selected_color)
    }

    fun setSelectedRoomIds(roomIds: List<Int>) {
        selectedRoomIds = roomIds
    }

    override fun fillPaintOf(zone: Room): Paint = if (zone.roomId in selectedRoomIds) selectedFillPaint else fillPaint
}
