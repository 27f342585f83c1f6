/*
 * Adapter that creates a `SchedulingChoiceListViewHolder` for each row and hands the selection
 * listener to its base class. Through that listener, clicks reach `SchedulingChoiceListView`.
 */
package com.zensavo.modscheduling.ui.configuration.core.view.choicelist.adapter

import android.view.View
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.recyclerview.AbsRecyclerViewAdapter
import com.zensavo.modcore.ui.recyclerview.AbsRecyclerViewHolder
import com.zensavo.modscheduling.ui.configuration.core.view.choicelist.model.SchedulingChoiceAdapterData

/**
 * Generic recyclerview adapter for SchedulingChoiceListView items.
 *
 * @see SchedulingChoiceListView
 */
internal class SchedulingChoiceListAdapter(listener: AbsRecyclerViewHolder.OnViewHolderSelectedItemChangeListener<SchedulingChoiceAdapterData>)
    : AbsRecyclerViewAdapter<SchedulingChoiceAdapterData, SchedulingChoiceListViewHolder, SchedulingChoiceAdapterData>(listener) {

    /**
     * Every item reports the same value, a layout resource id, so all rows share one view type.
     */
    override fun getItemType(item: SchedulingChoiceAdapterData): Int {
        return R.layout.item_choice_list
    }

    override fun createViewHolder(view: View): SchedulingChoiceListViewHolder {
        return SchedulingChoiceListViewHolder(view)
    }
}
