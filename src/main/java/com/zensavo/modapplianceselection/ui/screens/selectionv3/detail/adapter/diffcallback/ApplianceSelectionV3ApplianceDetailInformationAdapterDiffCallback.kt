/*
 * Tells DiffUtil how the adapter's old snapshot differs from its new row list. Two rows count as
 * the same only when both their type and their title match.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.detail.adapter.diffcallback

import androidx.recyclerview.widget.DiffUtil

import com.zensavo.modapplianceselection.ui.screens.selectionv3.detail.adapter.model.ApplianceSelectionV3ApplianceDetailInformationAdapterData

internal class ApplianceSelectionV3ApplianceDetailInformationAdapterDiffCallback(private val newList: ArrayList<ApplianceSelectionV3ApplianceDetailInformationAdapterData>,
                                                                                 private val oldList: List<ApplianceSelectionV3ApplianceDetailInformationAdapterData>) : DiffUtil.Callback() {

    override fun getNewListSize(): Int = newList.size

    override fun getOldListSize(): Int = oldList.size

    /**
     * Identity and contents use the same test. A row whose title changes is therefore reported as
     * removed and inserted, not as changed in place.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = areContentsTheSame(oldItemPosition = oldItemPosition, newItemPosition = newItemPosition)

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList.getOrNull(oldItemPosition).let { oldItem ->
            newList.getOrNull(newItemPosition).let { newItem ->
                oldItem?.type == newItem?.type && oldItem?.title == newItem?.title
            }
        }
}
