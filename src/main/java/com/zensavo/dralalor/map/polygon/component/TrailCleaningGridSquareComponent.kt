package com.zensavo.dralalor.map.polygon.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.map.common.interfaces.MapWidgetDrawingInterface
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGrid
import com.zensavo.modchartev2.CharteUtils

/**
 * Draws the cleaned cells of the grid as squares (the grid's square shape), one cell wide.
 */
class TrailCleaningGridSquareComponent(context: Context) : AbsCleaningGridComponent(context) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = CharteUtils.resolveThemeAttrData(context, R.attr.gs_accent_color_medium)
    }

    override fun drawContent(canvas: Canvas) {
        val grid = currentGrid ?: return
        if (grid.pointShape != LocalCleaningGrid.CleaningGridPointShape.SQUARE) return
        val half = grid.cellSize / 2
        grid.alreadyCleaned.forEach { cell -> canvas.drawRect(cell.x - half, cell.y - half, cell.x + half, cell.y + half, paint) }
    }

    override fun getDrawingOrder(): MapWidgetDrawingInterface.DrawingInterfaceOrder =
        MapWidgetDrawingInterface.DrawingInterfaceOrder.CLEANING_TRAIL
}
