package com.zensavo.dralalor.map.polygon.component

import android.content.Context
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.MapPointType
import com.zensavo.dralalor.map.common.interfaces.MapWidgetDrawingInterface

/**
 * The walls and obstacles of a pixelized map; unless [hideCliffs], the cliffs too, as the edges
 * the robot does not pass.
 */
class PixelizedMapWallsComponent(context: Context, private val hideCliffs: Boolean) : PixelizedMapPointsComponent(
    context,
    R.dimen.gyro_map_wall_type_stroke_width_size,
    MapWidgetDrawingInterface.DrawingInterfaceOrder.PIXELIZED_WALL
) {
    override fun isDrawn(type: MapPointType): Boolean = type.isAWallType() || (!hideCliffs && type.isACliffType())
}
