/*
 * Feeds a RecyclerView with favorite remote entries followed by one extra trailing entry for
 * managing favorites. setItems swaps in the list, and getItemCount reports one more than its size.
 * getItemViewType flags that final position, so onCreateViewHolder inflates a plain clickable
 * holder for it. onBindViewHolder gives it a synthesized management item. Every holder gets the
 * same click listener passed to the constructor.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.view.favorite.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.zensavo.dralalor.R
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder
import com.zensavo.dralalor.widget.remotecontrol.component.block.favorites.FavoritesBlockButtonsType

/**
 * Negative so it cannot collide with the default view type 0, which every real favorite uses.
 */
private const val VIEW_TYPE_MANAGE_FAVORITES = -1

class FavoriteRemoteAdapter(
    private val onItemClickListener: ClickableViewHolder.OnItemClickListener
) : RecyclerView.Adapter<ClickableViewHolder>() {

    private var items: List<FavoriteRemoteAdapterData> = mutableListOf()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ClickableViewHolder {
        val itemView = when (viewType) {
            VIEW_TYPE_MANAGE_FAVORITES -> ClickableViewHolder(
                inflate(viewGroup, R.layout.item_favorite_remote_manage)
            )
            else -> FavoriteRemoteViewHolder(inflate(viewGroup, R.layout.item_remote_component_favorite))
        }

        return itemView
    }

    private fun inflate(parent: ViewGroup, @LayoutRes resource: Int): View {
        return LayoutInflater.from(parent.context).inflate(resource, parent, false)
    }

    override fun onBindViewHolder(viewHolder: ClickableViewHolder, position: Int) {
        // The position just past the list is the management entry; with 3 favorites, positions 0
        // to 2 are items and 3 is management. An empty list shows only management at 0.
        if (position == items.size) {
            viewHolder.bind(
                FavoriteRemoteAdapterData(
                    FavoritesBlockButtonsType.MANAGEMENT.id,
                    ""
                ), onItemClickListener
            )
        } else {
            viewHolder.bind(items[position], onItemClickListener)
        }

    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            items.size -> VIEW_TYPE_MANAGE_FAVORITES
            else -> super.getItemViewType(position)
        }
    }

    override fun getItemCount() = items.size + 1

    /**
     * Replaces the whole list reference and rebinds every row, including the trailing management
     * entry.
     */
    fun setItems(multiFloorItems: List<FavoriteRemoteAdapterData>) {
        items = multiFloorItems
        notifyDataSetChanged()
    }
}
