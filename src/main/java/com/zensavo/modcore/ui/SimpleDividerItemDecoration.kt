/*
 * Draws a divider under each visible RecyclerView row except the adapter's last item. It uses one
 * drawable, tinted from the theme at construction and given new bounds for each row in onDraw.
 */
package com.zensavo.modcore.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.aspitefal.R

class SimpleDividerItemDecoration
(context: Context) : RecyclerView.ItemDecoration() {
    private val divider: Drawable

	init {
        val outValue = TypedValue()
        context.theme.resolveAttribute(R.attr.gs_background_color_complementary, outValue, true)

        val tint = ContextCompat.getColorStateList(context, outValue.resourceId)
        // mutate() keeps the tint from changing other users of the same drawable resource, and the
        // !! throws if the resource cannot be loaded.
        val drawable = ContextCompat.getDrawable(context, R.drawable.shape_line)!!.mutate()
        drawable.setTintList(tint)
        divider = drawable
	}

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (divider == null) {
            return
        }
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.adapter?.itemCount ?: 0

        for (childPosition in 0 until parent.childCount) {
            // The row whose adapter position is itemCount - 1 gets no divider; with 5 items, that
            // is the row at position 4.
            if (parent.getChildAdapterPosition(parent.getChildAt(childPosition)) == childCount - 1)
                continue

            val child = parent.getChildAt(childPosition)

            if (child != null) {

                val params = child.layoutParams as RecyclerView.LayoutParams

                // The divider starts just below the child's bottom margin and is as tall as the
                // drawable's intrinsic height.
                val top = child.bottom + params.bottomMargin
                val bottom = top + divider.intrinsicHeight

                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }
        }
    }
}
