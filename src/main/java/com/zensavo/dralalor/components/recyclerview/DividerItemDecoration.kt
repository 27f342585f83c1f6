package com.zensavo.dralalor.components.recyclerview

import android.content.Context
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the given drawable below each row of a list, across the list's width inside its padding.
 */
class DividerItemDecoration(context: Context?, drawableResId: Int) : RecyclerView.ItemDecoration() {

    private val divider = context?.let { ContextCompat.getDrawable(it, drawableResId) }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}
