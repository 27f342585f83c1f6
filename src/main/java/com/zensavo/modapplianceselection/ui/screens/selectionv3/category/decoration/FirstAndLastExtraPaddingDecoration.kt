package com.zensavo.modapplianceselection.ui.screens.selectionv3.category.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.aspitefal.R

/**
 * Adds extra space above the first row and below the last one of a vertical list.
 */
class FirstAndLastExtraPaddingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val extra = view.resources.getDimensionPixelSize(R.dimen.appliance_selection_v3_list_extra_padding)
        if (position == 0) outRect.top = extra
        if (position != RecyclerView.NO_POSITION && position == state.itemCount - 1) outRect.bottom = extra
    }
}
