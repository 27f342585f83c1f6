package com.zensavo.dralalor.adapter.list.settings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import com.zensavo.dralalor.beans.item_list.SectionedHeaderItemList
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder
import com.zensavo.aspitefal.R

/**
 * Each entry of items is one section and must be a SectionedHeaderItemList, or the casts in the
 * overrides throw ClassCastException. The rows are each section's header, then its children (the
 * sectioned adapter of the pom's library stands on the support library, which the app doesn't use).
 * The screen showing the list builds its child rows' view holders.
 */
class SectionedListAdapter(onCreateViewHolderInterface: OnCreateViewHolderInterface) :
    RecyclerView.Adapter<ClickableViewHolder>() {
    var items = listOf<Any>()
    private val viewHolderCreator = onCreateViewHolderInterface
    var itemClickListener: ClickableViewHolder.OnItemClickListener? = null

    fun setOnItemClickListener(listener: ClickableViewHolder.OnItemClickListener) {
        itemClickListener = listener
    }

    /**
     * Shows the given sections in place of the current ones.
     */
    fun updateListItems(sections: List<Any>) {
        items = sections
        notifyDataSetChanged()
    }

    /**
     * Section count equals the number of top-level items.
     */
    fun getSectionCount(): Int = items.size

    /**
     * Child count of a section is the size of that header's childList.
     */
    fun getItemCount(section: Int): Int =
        (items[section] as SectionedHeaderItemList).children.size

    /**
     * Section headers bind the SectionedHeaderItemList itself.
     */
    fun onBindHeaderViewHolder(holder: ClickableViewHolder, section: Int) {
        holder.bind(items[section], itemClickListener)
    }

    /**
     * relativePosition is the index inside the section's childList, not the adapter position.
     */
    fun onBindViewHolder(holder: ClickableViewHolder, section: Int, relativePosition: Int) {
        holder.bind((items[section] as SectionedHeaderItemList).children[relativePosition], itemClickListener)
    }

    override fun getItemCount(): Int = (0 until getSectionCount()).sumOf { 1 + getItemCount(it) }

    override fun getItemViewType(position: Int): Int = if (sectionAndRelativePosition(position).second < 0) -2 else 0

    override fun onBindViewHolder(holder: ClickableViewHolder, position: Int) {
        val (section, relativePosition) = sectionAndRelativePosition(position)
        if (relativePosition < 0) onBindHeaderViewHolder(holder, section) else onBindViewHolder(holder, section, relativePosition)
    }

    /**
     * The section of a row and its index among the section's children, -1 for the header.
     */
    private fun sectionAndRelativePosition(position: Int): Pair<Int, Int> {
        var rest = position
        for (section in 0 until getSectionCount()) {
            if (rest == 0) return section to -1
            rest -= 1
            if (rest < getItemCount(section)) return section to rest
            rest -= getItemCount(section)
        }
        throw IndexOutOfBoundsException("No row at $position")
    }

    /**
     * Every view type other than -2 is a child row, built by the screen's view holder creator.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClickableViewHolder {
        // -2 is the section header view type
        return if (viewType == -2) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_header_settings_list, parent, false)
            HeaderItemViewHolder(view)
        } else {
            viewHolderCreator.getSpecificViewHolder(parent)
        }
    }

    interface OnCreateViewHolderInterface {
        fun getSpecificViewHolder(parent: ViewGroup): ClickableViewHolder
    }
}
