/*
 * Feeds a RecyclerView where position 0 always renders as a header cell and every later position
 * as a regular history cell, with both holder kinds given the same showMap flag. The caller
 * assigns the items list, and each bind hands the element at that position, together with the
 * shared click listener, to the holder's own bind.
 */
package com.zensavo.dralalor.cleaninghistory.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder
import com.zensavo.dralalor.databinding.ItemHistoryFirstBinding
import com.zensavo.dralalor.databinding.ItemHistoryListBinding

class HistoryListAdapter(
    private val showMap: Boolean,
    private val onItemClickListener: ClickableViewHolder.OnItemClickListener
) : RecyclerView.Adapter<ClickableViewHolder>() {

    companion object {
        private const val HEADER_VIEW = 0
        private const val ITEM_VIEW = 1
    }

    /**
     * Elements are passed to holders untyped, so each position must hold the type its holder
     * expects.
     */
    var items: List<Any> = ArrayList()

    /**
     * Only the first position maps to the header; with 5 items, position 0 is the header and
     * positions 1 to 4 are list cells.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            HEADER_VIEW
        } else {
            ITEM_VIEW
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ClickableViewHolder, position: Int) {
        holder.bind(items[position], onItemClickListener)
    }

    /**
     * Any view type other than the header constant falls through to the list cell.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClickableViewHolder {
        return when (viewType) {
            HEADER_VIEW -> HistoryFirstItemViewHolder(
                ItemHistoryFirstBinding.inflate(LayoutInflater.from(parent.context), parent, false), showMap
            )
            else -> HistoryListViewHolder(
                ItemHistoryListBinding.inflate(LayoutInflater.from(parent.context), parent, false), showMap
            )
        }
    }
}
