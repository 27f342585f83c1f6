/*
 * Row holder that shows an item's name and reports a click on the row as a selection of that item
 * to the listener passed into `bind`.
 */
package com.zensavo.modscheduling.ui.configuration.core.view.choicelist.adapter

import android.view.View
import android.widget.TextView
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.recyclerview.AbsRecyclerViewHolder
import com.zensavo.modscheduling.ui.configuration.core.view.choicelist.model.SchedulingChoiceAdapterData

/**
 * Generic viewholder for SchedulingChoiceListView items.
 *
 * @see SchedulingChoiceListView
 */
internal class SchedulingChoiceListViewHolder(view: View) : AbsRecyclerViewHolder<SchedulingChoiceAdapterData, SchedulingChoiceAdapterData>(view) {

    private val nameView: TextView = view.findViewById(R.id.name)

    /**
     * The click listener is replaced on each bind, so a reused holder reports the item it
     * currently shows.
     */
    override fun bind(item: SchedulingChoiceAdapterData, onItemSelectedListener: AbsRecyclerViewHolder.OnViewHolderSelectedItemChangeListener<SchedulingChoiceAdapterData>) {
        nameView.text = item.name
        itemView.setOnClickListener { onItemSelectedListener.onSelectedItemChanged(item) }
    }

    /**
     * Left empty because `bind` overwrites both the text and the click listener.
     */
    override fun recycle() {}
}
