/*
 * Adapter for the program rows nested inside one product row, built anew by the product view
 * holder on each bind. The listener given at construction goes to the base adapter. Holders can be
 * made in three ways, and all of them inflate the same item_schedule_list_program layout into a
 * SchedulingListProgramViewHolder.
 */
package com.zensavo.modscheduling.ui.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.recyclerview.AbsRecyclerViewAdapter
import com.zensavo.modcore.ui.recyclerview.AbsRecyclerViewHolder
import com.zensavo.modscheduling.ui.list.adapter.model.SchedulingListProgramAdapterData
import com.zensavo.modscheduling.ui.list.adapter.viewholder.SchedulingListProgramViewHolder

/**
 * Scheduled Programs entries
 */
class SchedulingListProgramAdapter : AbsRecyclerViewAdapter<SchedulingListProgramAdapterData, SchedulingListProgramViewHolder, SchedulingListProgramAdapterData> {

    /**
     * The listener is handed to the base adapter.
     */
    constructor(selectedItemChangeListener: AbsRecyclerViewHolder.OnViewHolderSelectedItemChangeListener<SchedulingListProgramAdapterData>) : super(selectedItemChangeListener)

    /**
     * Overrides RecyclerView's holder creation directly. It passes attachToRoot as false so that
     * RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SchedulingListProgramViewHolder {
        val mInflater = LayoutInflater.from(parent.context)
        val v = mInflater.inflate(R.layout.item_schedule_list_program, parent, false)
        return SchedulingListProgramViewHolder(v)
    }

    /**
     * Single view type; the id matches the layout inflated in onCreateViewHolder and
     * inflateViewHolder.
     */
    override fun getItemType(item: SchedulingListProgramAdapterData): Int {
        return R.layout.item_schedule_list_program
    }

    override fun createViewHolder(view: View): SchedulingListProgramViewHolder {
        return SchedulingListProgramViewHolder(view)
    }

    /**
     * Builds the same holder as onCreateViewHolder, so a layout change must be made in both
     * places.
     */
    override fun inflateViewHolder(parent: ViewGroup, viewType: Int): SchedulingListProgramViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_schedule_list_program, parent, false)
        return SchedulingListProgramViewHolder(itemView)
    }
}
