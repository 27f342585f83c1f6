/*
 * Backs a RecyclerView with its own list of GenericDebugItem rows. Each row inflates
 * ItemDebugGenericBinding and is filled by GenericDebugViewHolder.bind. setItems replaces the
 * whole list and redraws every row.
 */
package com.zensavo.dralalor.debug.page.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.dralalor.databinding.ItemDebugGenericBinding
import com.zensavo.dralalor.debug.page.adapter.viewholder.GenericDebugViewHolder

class GenericDebugAdapter(initialDataSet: List<GenericDebugItem> = emptyList()) : RecyclerView.Adapter<GenericDebugViewHolder>() {

    /**
     * Copied into a new list, so later changes to the caller's list don't reach the adapter; only
     * setItems changes it.
     */
    private val data: MutableList<GenericDebugItem> = initialDataSet.toMutableList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericDebugViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewBinding = ItemDebugGenericBinding.inflate(layoutInflater, parent, false)
        return GenericDebugViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: GenericDebugViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount() = data.size

    fun setItems(newItems: List<GenericDebugItem>) {
        data.clear()
        data.addAll(newItems)
        // Rebinds every row without diffing, so swapping 3 items for 5 redraws all 5.
        notifyDataSetChanged()
    }
}
