package com.zensavo.dralalor.map.polygon.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.map.common.interfaces.MapWidgetDrawingInterface
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGrid
import com.zensavo.modchartev2.CharteUtils

/**
 * Draws the robot's route through the cleaned cells, in their order, as a line.
 */
class RouteCleaningGridComponent(context: Context) : AbsCleaningGridComponent(context) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = CharteUtils.resolveThemeAttrData(context, R.attr.gs_accent_color_main)
    }

    override fun drawContent(canvas: Canvas) {
        val grid = currentGrid ?: return
        if (grid.alreadyCleaned.size < 2) return
        paint.strokeWidth = grid.cellSize / 4
        val route = Path()
        grid.alreadyCleaned.forEachIndexed { index, cell -> if (index == 0) route.moveTo(cell.x, cell.y) else route.lineTo(cell.x, cell.y) }
        canvas.drawPath(route, paint)
    }

    override fun getDrawingOrder(): MapWidgetDrawingInterface.DrawingInterfaceOrder =
        MapWidgetDrawingInterface.DrawingInterfaceOrder.CLEANING_ROUTE
}
