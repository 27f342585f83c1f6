package com.zensavo.dralalor.adapter.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter
import com.zensavo.dralalor.activitylogs.ActivityLogsFragment
import com.zensavo.dralalor.beans.ActivityLog
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder
import com.zensavo.dralalor.components.recyclerview.activitylogs.AbsActivityLogListViewHolder
import com.zensavo.dralalor.components.recyclerview.activitylogs.ActivityLogHeaderViewHolder
import com.zensavo.dralalor.components.recyclerview.activitylogs.ActivityLogListViewHolder
import com.zensavo.aspitefal.R

/**
 * Adapter to display user AcitvityLog list in History.
 */
class ActivityLogsListAdapter(private val context: FragmentActivity,
                              private val clickListener: ActivityLogsFragment) :
        SectionedRecyclerViewAdapter<ClickableViewHolder>() {

    /**
     * Each inner list is one section, and every element must be an ActivityLog because the header
     * reads its first entry.
     */
    var items: Array<MutableList<Any>> = emptyArray()

    override fun y(): Int {
        return items.size
    }

    override fun w(section: Int): Int {
        // The last section has one extra row past its logs, used as the footer.
        return if (section == items.size - 1) items[section].size + 1 else items[section].size
    }

    override fun p(parent: ViewGroup, viewType: Int): ClickableViewHolder {
        return when (viewType) {
            // Matches the footer view type returned by x for the extra row.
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

    override fun A(holder: ClickableViewHolder, section: Int) {
        // Header rows are always built by the header branch, so the cast holds.
        val viewHolder = holder as ActivityLogHeaderViewHolder
        viewHolder.activity = context
        // An empty section would throw here, so every section needs at least one log.
        viewHolder.bind((items[section][0] as ActivityLog).dateActivity, clickListener)
    }

    override fun B(holder: ClickableViewHolder, section: Int, relativePosition: Int) {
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

    override fun x(section: Int, relativePosition: Int): Int {

        return when {
            // Equal to the size, not size - 1, so this is the extra row added in w.
            section == items.size - 1 && relativePosition == items[section].size -> 1 // Footer
            else -> -1
        }

    }

}
