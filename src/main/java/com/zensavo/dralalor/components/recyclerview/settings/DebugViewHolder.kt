package com.zensavo.dralalor.components.recyclerview.settings

import android.view.View
import android.widget.TextView
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.beans.item_list.DebugItemList
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder

/**
 * Binds a DebugItemList row: its title and its value.
 */
class DebugViewHolder(itemView: View) : ClickableViewHolder(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.tv_item_debug_title)
    private val valueView: TextView = itemView.findViewById(R.id.tv_item_debug_value)

    override fun bind(`object`: Any, itemClickListener: OnItemClickListener?) {
        super.bind(`object`, itemClickListener)
        val debugItem = `object` as DebugItemList
        titleView.text = debugItem.title
        valueView.text = debugItem.value
    }
}
