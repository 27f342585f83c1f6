package com.zensavo.dralalor.map.permanent.zone.component

import android.content.Context
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.map.common.interfaces.MapWidgetDrawingInterface

/**
 * Draws the suggested no-go zones of the map (its rooms in [RoomState.SUGGESTED_NO_GO_ZONE]) in the
 * no-go zones' colours; they are not interactive.
 */
open class SuggestedNoGoZoneMapComponent(context: Context) : StateZoneMapComponent(
    context,
    RoomState.SUGGESTED_NO_GO_ZONE,
    R.attr.sf_map_no_go_zone_default_color,
    R.attr.sf_map_no_go_zone_border_color,
    MapWidgetDrawingInterface.DrawingInterfaceOrder.FORBIDDEN_ZONES
)
