/*
 * Renders debug module-version rows in a RecyclerView from a list the adapter owns, with each row
 * inflated from the item layout and bound by position. setItems is the only way the rows change.
 */
package com.zensavo.dralalor.debug.page.modulesversion.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.dralalor.databinding.ItemDebugModulesVersionsBinding
import com.zensavo.dralalor.debug.page.modulesversion.adapter.viewholder.ModulesVersionDebugViewHolder

/**
 * Adapter for Debug Modules Version list.
 */
class ModulesVersionDebugAdapter : RecyclerView.Adapter<ModulesVersionDebugViewHolder>() {
    private val data: MutableList<ModulesVersionDebugAdapterItem> = mutableListOf()

    /**
     * attachToParent is false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModulesVersionDebugViewHolder =
        ModulesVersionDebugViewHolder(
            ItemDebugModulesVersionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: ModulesVersionDebugViewHolder, position: Int) = holder.bind(data[position])

    override fun getItemCount(): Int = data.size

    /**
     * Copies newItems into the owned list, so later changes to the caller's list do not reach the
     * adapter. Every row is then redrawn, with no per-item diff.
     */
    fun setItems(newItems: List<ModulesVersionDebugAdapterItem>) {
        data.clear()
        data.addAll(newItems)
        notifyDataSetChanged()
    }
}
