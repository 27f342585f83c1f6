/*
 * Lists products, each row holding its own nested list of scheduled programs. A tap on a program
 * row reaches the product view holder, which reports the product id and schedule id. This adapter
 * turns the schedule id into a navigation action to the scheduling configuration screen. It pushes
 * that action into the fragment's navigationRelay, so the navigation itself happens wherever that
 * relay is consumed.
 */
package com.zensavo.modscheduling.ui.list.adapter

import android.view.View
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.recyclerview.AbsRecyclerViewAdapter
import com.zensavo.modcore.ui.recyclerview.AbsRecyclerViewHolder
import com.zensavo.modscheduling.ui.list.SchedulingListFragment
import com.zensavo.modscheduling.ui.list.SchedulingListFragmentDirections
import com.zensavo.modscheduling.ui.list.adapter.model.SchedulingListProductAdapterData
import com.zensavo.modscheduling.ui.list.adapter.viewholder.SchedulingListProductViewHolder
import com.zensavo.modscheduling.ui.list.adapter.viewholder.model.SchedulingListProductViewHolderEmittedData

/**
 * Shows one row per product. The base adapter gets a listener that does nothing, so clicks reach only the listener
 * built in bindItem. A null listFragment still shows rows, but tapping a program then does
 * nothing.
 */
internal class SchedulingListProductAdapter(val listFragment: SchedulingListFragment?) : AbsRecyclerViewAdapter<SchedulingListProductAdapterData, SchedulingListProductViewHolder, SchedulingListProductViewHolderEmittedData>(NO_LISTENER) {

    interface OnItemClickListener

    companion object {
        /** The base adapter's listener, which bindItem's own listener replaces. */
        private val NO_LISTENER = object : AbsRecyclerViewHolder.OnViewHolderSelectedItemChangeListener<SchedulingListProductViewHolderEmittedData> {
            override fun onSelectedItemChanged(item: SchedulingListProductViewHolderEmittedData) = Unit
        }
    }

    /**
     * Every product row uses the same layout, so the adapter has a single view type.
     */
    override fun getItemType(item: SchedulingListProductAdapterData): Int {
        return R.layout.item_schedule_list_product
    }

    override fun createViewHolder(view: View): SchedulingListProductViewHolder {
        return SchedulingListProductViewHolder(view)
    }

    /**
     * The cast holds only for holders made by createViewHolder. Each bind builds a fresh listener
     * capturing listFragment, so the navigation target is read at tap time rather than at bind
     * time.
     */
    override fun bindItem(holder: AbsRecyclerViewHolder<SchedulingListProductAdapterData, SchedulingListProductViewHolderEmittedData>, element: SchedulingListProductAdapterData) {
        (holder as SchedulingListProductViewHolder).bindItem(object : AbsRecyclerViewHolder.OnViewHolderSelectedItemChangeListener<SchedulingListProductViewHolderEmittedData> {
            override fun onSelectedItemChanged(selectedItem: SchedulingListProductViewHolderEmittedData) {
                listFragment?.apply {
                    // Only the schedule id is used for navigation; the product id carried in the
                    // emitted data plays no part here.
                    val scheduleId = selectedItem.scheduleId
                    val action = SchedulingListFragmentDirections.actionSchedulingListFragmentToSchedulingConfigurationFragment(scheduleId)
                    navigationRelay.accept(action)
                }

            }
        }, element)
    }
}
