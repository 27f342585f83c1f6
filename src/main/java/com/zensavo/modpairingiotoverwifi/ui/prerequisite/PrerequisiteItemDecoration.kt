package com.zensavo.modpairingiotoverwifi.ui.prerequisite

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.aspitefal.R

/**
 * Spaces the prerequisites' rows: each row but the last keeps a gap below it.
 */
class PrerequisiteItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val isLast = position == (parent.adapter?.itemCount ?: 0) - 1
        outRect.bottom = if (isLast) 0 else view.resources.getDimensionPixelSize(R.dimen.pairingiot_prerequisite_item_spacing)
    }
}
