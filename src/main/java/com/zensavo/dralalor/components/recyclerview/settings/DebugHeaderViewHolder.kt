package com.zensavo.dralalor.components.recyclerview.settings

import android.view.View
import android.widget.TextView
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.beans.item_list.DebugHeaderItemList
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder

/**
 * Binds a DebugHeaderItemList as a section header: its title.
 */
class DebugHeaderViewHolder(itemView: View) : ClickableViewHolder(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.tv_item_debug_header)

    override fun bind(`object`: Any, itemClickListener: OnItemClickListener?) {
        super.bind(`object`, itemClickListener)
        titleView.text = (`object` as DebugHeaderItemList).title
    }
}
