/*
 * Shows maintenance menu entries in a sectioned RecyclerView: each entry becomes a header row
 * followed by its child rows. Header rows get a settings-style header holder, and all other rows
 * get a maintenance item holder. Both kinds of holder are bound through the same bind call with
 * the shared click listener. setItems replaces the backing list and triggers a full refresh. The
 * library then reads the section and row counts from that list to map positions to sections.
 */
package com.zensavo.dralalor.maintenance

import android.view.LayoutInflater
import android.view.ViewGroup
import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter
import com.zensavo.dralalor.beans.item_list.SectionedHeaderItemList
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder
import com.zensavo.dralalor.components.recyclerview.MaintenanceItemViewHolder
import com.zensavo.dralalor.databinding.ItemHeaderSettingsListBinding
import com.zensavo.dralalor.databinding.ItemMaintenanceListBinding
import com.zensavo.dralalor.settings.SettingsHeaderViewHolder

internal class SectionedMaintenanceAdapter(
    private val onItemClickListener: ClickableViewHolder.OnItemClickListener
) : SectionedRecyclerViewAdapter<ClickableViewHolder>() {

    /**
     * Backing data owned by this adapter; only setItems changes it, and every count and bind reads
     * from it.
     */
    private val items: MutableList<SectionedHeaderItemList> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClickableViewHolder {
        // -2 is the section header view type
        return if (viewType == -2) {
            ItemHeaderSettingsListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let { binding -> SettingsHeaderViewHolder(binding.root) }
        } else {
            ItemMaintenanceListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let { binding -> MaintenanceItemViewHolder(binding.root) }
        }
    }

    override fun onBindHeaderViewHolder(holder: ClickableViewHolder, position: Int) {
        // Here position is the section index. If it is out of range, binding is skipped and the
        // holder keeps its old content.
        items.getOrNull(position)?.let { holder.bind(it, onItemClickListener) }
    }

    override fun onBindViewHolder(
        holder: ClickableViewHolder,
        section: Int,
        relativePosition: Int,
        absolutePosition: Int
    ) {
        // Unlike the header path, this has no bounds check, so section and relativePosition must
        // come from the counts below.
        holder.bind(items[section].children[relativePosition], onItemClickListener)
    }

    override fun getSectionCount(): Int = items.size

    /**
     * The section argument must lie in 0 until getSectionCount(); any other value throws.
     */
    override fun getItemCount(section: Int): Int = items[section].children.size

    fun setItems(itemsList: List<SectionedHeaderItemList>) {
        items.clear()
        items.addAll(itemsList)
        // The sections and row counts may differ from the shown list, so the whole list is
        // refreshed.
        notifyDataSetChanged()
    }
}
