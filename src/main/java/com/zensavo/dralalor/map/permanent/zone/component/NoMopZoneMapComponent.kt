package com.zensavo.dralalor.map.permanent.zone.component

import android.content.Context
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.map.common.interfaces.MapWidgetDrawingInterface

/**
 * Draws the no-mop zones of the map (its rooms in [RoomState.NO_MOP_ZONE]), filled and outlined;
 * they are not interactive.
 */
open class NoMopZoneMapComponent(context: Context) : StateZoneMapComponent(
    context,
    RoomState.NO_MOP_ZONE,
    R.attr.sf_map_no_mop_zone_default_color,
    R.attr.sf_map_no_mop_zone_border_color,
    MapWidgetDrawingInterface.DrawingInterfaceOrder.FORBIDDEN_ZONES
)
