/*
 * Draws a tinted divider under each on-screen RecyclerView row, except the row bound to the
 * adapter's last item. The drawable and its tint are resolved once, at construction, through
 * CharteUtils. On every onDraw, that single drawable is given new bounds and drawn once per
 * eligible child. If the drawable could not be resolved, the decoration draws nothing.
 */
package com.zensavo.modapplianceselection.ui.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.CharteUtils

/**
 * Item decorator which show a simple divider for a list (vertical only).
 */
class SimpleDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    enum class Orientation {
        VERTICAL, HORIZONTAL
    }

    private val divider: Drawable?
    private val orientation: Orientation

    /**
     * The drawable resource and the tint attribute are fixed here, so every instance draws the
     * same divider, resolved against the context it was built with.
     */
    init {

        val dividerDrawableId: Int = R.drawable.shape_divider_list_start_padding
        val tintedAttr: Int = R.attr.gs_background_color_complementary

        divider = CharteUtils.getTintedDrawable(context, dividerDrawableId, tintedAttr)
        orientation = Orientation.VERTICAL

    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The drawable is nullable, so a failed lookup simply leaves the list without dividers.
        if (divider == null) {
            return
        }

        if (orientation == Orientation.VERTICAL) {
            val left: Int = parent.paddingLeft
            // The divider spans the parent's width minus its left and right padding.
            val right: Int = parent.width - parent.paddingRight

            // Without an adapter there is no last position to compare against, so nothing is
            // drawn.
            parent.adapter?.let { adapter ->
                val childCount: Int = adapter.itemCount
                // Loops over the attached children and compares each child's adapter position with
                // the last adapter position.
                for (i in 0 until parent.childCount) {
                    // add divider for all items except last
                    if (parent.getChildAt(i)?.let { parent.getChildAdapterPosition(it) } != childCount - 1) {
                        // The comparison uses the adapter position, not the child index, so only
                        // the row holding the last item loses its divider, however far the list is
                        // scrolled.
                        parent.getChildAt(i)?.let { child ->
                            val params: RecyclerView.LayoutParams = child.layoutParams as RecyclerView.LayoutParams
                            val top: Int = child.bottom + params.bottomMargin
                            // Example: a child with bottom 200, bottomMargin 8 and a drawable 2
                            // tall gets a divider from 208 to 210.
                            val bottom: Int = top + divider.intrinsicHeight

                            divider.setBounds(left, top, right, bottom)
                            divider.draw(canvas)
                        }
                    }
                }
            }

        } else {

            val top: Int = parent.paddingTop
            val bottom: Int = parent.height - parent.paddingBottom

            parent.adapter?.let { adapter ->
                val childCount: Int = adapter.itemCount
                for (i in 0 until childCount) {
                    // add divider for all items except last
                    if (i != childCount - 1) {
                        parent.getChildAt(i)?.let { child ->
                            val right: Int = child.right
                            // The divider's width comes from the drawable, and it ends at the
                            // child's right edge while spanning the parent's padded height.
                            val left: Int = child.right - divider.intrinsicWidth

                            divider.setBounds(left, top, right, bottom)
                            divider.draw(canvas)
                        }

                    }
                }
            }
        }
    }
}
