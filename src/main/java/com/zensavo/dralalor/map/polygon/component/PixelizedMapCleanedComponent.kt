package com.zensavo.dralalor.map.polygon.component

import android.content.Context
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.MapPointType
import com.zensavo.dralalor.map.common.interfaces.MapWidgetDrawingInterface

/**
 * The cleaned floor of a pixelized map; unless [hideCliffs], the cliffs the robot met are drawn on
 * it in their colour.
 */
class PixelizedMapCleanedComponent(context: Context, private val hideCliffs: Boolean) : PixelizedMapPointsComponent(
    context,
    R.dimen.gyro_map_cleaned_type_stroke_width_size,
    MapWidgetDrawingInterface.DrawingInterfaceOrder.CLEANING_TRAIL
) {
    override fun isDrawn(type: MapPointType): Boolean = type.isACleanedType() || (!hideCliffs && type.isACliffType())
}
