package com.zensavo.dralalor.adapter.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.dralalor.activitylogs.ActivityLogsFragment
import com.zensavo.dralalor.beans.ActivityLog
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder
import com.zensavo.dralalor.components.recyclerview.activitylogs.AbsActivityLogListViewHolder
import com.zensavo.dralalor.components.recyclerview.activitylogs.ActivityLogHeaderViewHolder
import com.zensavo.dralalor.components.recyclerview.activitylogs.ActivityLogListViewHolder
import com.zensavo.aspitefal.R

/**
 * Adapter to display user AcitvityLog list in History. The rows are each section's header, then
 * its rows (the sectioned adapter of the pom's library stands on the support library, which the
 * app doesn't use: the library's member names stay).
 */
class ActivityLogsListAdapter(private val context: FragmentActivity,
                              private val clickListener: ActivityLogsFragment) :
        RecyclerView.Adapter<ClickableViewHolder>() {

    /**
     * Each inner list is one section, and every element must be an ActivityLog because the header
     * reads its first entry.
     */
    var items: Array<MutableList<Any>> = emptyArray()

    fun getSectionCount(): Int {
        return items.size
    }

    fun getItemCount(section: Int): Int {
        // The last section has one extra row past its logs, used as the footer.
        return if (section == items.size - 1) items[section].size + 1 else items[section].size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClickableViewHolder {
        return when (viewType) {
            // Matches the footer view type returned by getItemViewType for the extra row.
            1 -> { // Footer
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_anchor_footer_activity_log_list, parent, false)
                ClickableViewHolder(view)
            }
            -2 -> { // Header
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_header_activity_log_list, parent, false)
                val holder = ActivityLogHeaderViewHolder(view)
                holder.dateView = view.findViewById(R.id.tv_item_activity_log_header)
                holder
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_activity_log_list, parent, false)
                ActivityLogListViewHolder(view)
            }
        }
    }

    fun onBindHeaderViewHolder(holder: ClickableViewHolder, section: Int) {
        // Header rows are always built by the header branch, so the cast holds.
        val viewHolder = holder as ActivityLogHeaderViewHolder
        viewHolder.activity = context
        // An empty section would throw here, so every section needs at least one log.
        viewHolder.bind((items[section][0] as ActivityLog).robotDate, clickListener)
    }

    fun onBindViewHolder(holder: ClickableViewHolder, section: Int, relativePosition: Int) {
        val viewHolder = holder

        // The footer holder is a plain ClickableViewHolder and is skipped.
        if (viewHolder is AbsActivityLogListViewHolder)
        {
            // Only the final log of the final section is flagged recent; the footer index is one
            // past it.
            viewHolder.isRecent = section == (items.size - 1) && relativePosition == items[section].size - 1

            viewHolder.bind(items[section][relativePosition], clickListener)
        }


    }

    fun getItemViewType(section: Int, relativePosition: Int): Int {

        return when {
            // Equal to the size, not size - 1, so this is the extra row added in getItemCount(section).
            section == items.size - 1 && relativePosition == items[section].size -> 1 // Footer
            else -> -1
        }

    }

    override fun getItemCount(): Int = (0 until getSectionCount()).sumOf { 1 + getItemCount(it) }

    override fun getItemViewType(position: Int): Int {
        val (section, relativePosition) = sectionAndRelativePosition(position)
        return if (relativePosition < 0) -2 else getItemViewType(section, relativePosition)
    }

    override fun onBindViewHolder(holder: ClickableViewHolder, position: Int) {
        val (section, relativePosition) = sectionAndRelativePosition(position)
        if (relativePosition < 0) onBindHeaderViewHolder(holder, section) else onBindViewHolder(holder, section, relativePosition)
    }

    /**
     * The section of a row and its index among the section's rows, -1 for the header.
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
}
