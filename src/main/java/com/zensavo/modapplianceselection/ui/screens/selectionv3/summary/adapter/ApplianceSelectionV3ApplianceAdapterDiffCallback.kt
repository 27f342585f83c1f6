/*
 * Tells DiffUtil how the appliance list changed. Two rows count as the same item when their ids
 * match, and as unchanged when their SummaryAppliance objects are equal.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.model.SummaryAppliance

/**
 * The new list comes first and the old list second, so swapping them at a call site would turn
 * every reported insert into a removal and the reverse.
 */
class ApplianceSelectionV3ApplianceAdapterDiffCallback(
        val newList: ArrayList<SummaryAppliance>,
        val oldList: List<SummaryAppliance>
) : DiffUtil.Callback() {
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList.getOrNull(oldItemPosition) == newList.getOrNull(newItemPosition)

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList.getOrNull(oldItemPosition)?.id == newList.getOrNull(newItemPosition)?.id

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size
}
