/*
 * Holds the ordered rows of the appliance detail information list for a RecyclerView. Each row is
 * bound to a holder, with the list view passed on as click listener. Every mutation first
 * snapshots the current rows, then changes the backing list. It then diffs the snapshot against
 * the result and sends the changes to this adapter, so only affected rows are notified. Rows are
 * matched for replacement or removal by their type.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.ui.screens.selectionv3.detail.adapter.diffcallback.ApplianceSelectionV3ApplianceDetailInformationAdapterDiffCallback
import com.zensavo.modapplianceselection.ui.screens.selectionv3.detail.adapter.model.ApplianceSelectionV3ApplianceDetailInformationAdapterData
import com.zensavo.modapplianceselection.ui.screens.selectionv3.detail.adapter.viewholder.ApplianceSelectionV3ApplianceDetailInformationViewHolder
import com.zensavo.modapplianceselection.ui.screens.selectionv3.view.detaillist.ApplianceSelectionV3ApplianceDetailListView

internal class ApplianceSelectionV3ApplianceDetailInformationAdapter(private val clickListener: ApplianceSelectionV3ApplianceDetailListView) : RecyclerView.Adapter<ApplianceSelectionV3ApplianceDetailInformationViewHolder>() {

    /**
     * Only the mutation methods below change this list, and each one dispatches a diff afterwards
     * so the RecyclerView stays in step.
     */
    private val items: ArrayList<ApplianceSelectionV3ApplianceDetailInformationAdapterData> = arrayListOf()

    interface OnDetailInformationClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApplianceSelectionV3ApplianceDetailInformationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.view_appliance_selection_v3_detail_information, parent, false)
        return ApplianceSelectionV3ApplianceDetailInformationViewHolder(view)
    }

    override fun onBindViewHolder(holder: ApplianceSelectionV3ApplianceDetailInformationViewHolder, position: Int) {
        // A position past the end of the list binds nothing, and the holder keeps its old content.
        items.getOrNull(position)?.let {
            holder.bind(data = it, clickListener = clickListener)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Clears the holder's subscriptions so a recycled view stops reacting to streams from its
     * previous binding, and its next bind subscribes again.
     */
    override fun onViewRecycled(holder: ApplianceSelectionV3ApplianceDetailInformationViewHolder) {
        holder.disposables.clear()
    }

    fun removeItemsOfType(type: ApplianceSelectionV3ApplianceDetailInformationAdapterData.Type) {
        // The copy is taken first because the diff needs the old contents after items has changed.
        val oldItems = items.toList()

        items.removeAll { it.type == type }

        val diffUtilCallback = ApplianceSelectionV3ApplianceDetailInformationAdapterDiffCallback(newList = items, oldList = oldItems)
        val diffResult = DiffUtil.calculateDiff(diffUtilCallback)
        // AdapterListUpdateCallback turns the computed inserts, removals, moves and changes into
        // this adapter's notify calls.
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

    /**
     * Appends the rows after the current ones, in their order, in place of the rows of their types
     * (a screen shown again sets its rows up again).
     */
    fun addItems(vararg newItems: ApplianceSelectionV3ApplianceDetailInformationAdapterData) {
        val oldItems = items.toList()
        // With rows of types A, B and C and a new row of type B, the result is A, C, B. A replaced
        // row moves to the end rather than keeping its place.
        items.removeAll { item -> newItems.any { it.type == item.type } }
        items.addAll(newItems)
        DiffUtil.calculateDiff(ApplianceSelectionV3ApplianceDetailInformationAdapterDiffCallback(newList = items, oldList = oldItems))
            .dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

    fun updateItem(newItem: ApplianceSelectionV3ApplianceDetailInformationAdapterData) {
        val oldItems = items.toList()

        // Only the first row of the matching type is replaced.
        val oldItem = items.firstOrNull { it.type == newItem.type }

        // Rows are compared with ==, so an equal row returns before any diff is made.
        if(oldItem == newItem) {
            return
        }

        oldItem?.let {
            items.remove(it)
        }

        items.add(newItem)

        // Unlike addItems, this sorts rows by the declaration order of their type, so an updated
        // row goes back to its type's slot. The sort is stable, so rows of one type keep their
        // order.
        if(items.size > 1) {
            items.sortBy { it.type.ordinal }
        }

        val diffUtilCallback = ApplianceSelectionV3ApplianceDetailInformationAdapterDiffCallback(newList = items, oldList = oldItems)
        val diffResult = DiffUtil.calculateDiff(diffUtilCallback)
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }
}
