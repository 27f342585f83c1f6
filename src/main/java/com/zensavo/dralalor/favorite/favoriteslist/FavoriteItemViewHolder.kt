package com.zensavo.dralalor.favorite.favoriteslist

import android.view.View
import android.widget.TextView
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder
import com.zensavo.aspitefal.R

/**
 * A favorite row: its name and the names of its rooms.
 */
class FavoriteItemViewHolder(itemView: View) : ClickableViewHolder(itemView) {

    private val nameView: TextView = itemView.findViewById(R.id.tv_item_favorite_name)
    private val roomsView: TextView = itemView.findViewById(R.id.tv_item_favorite_rooms)

    override fun bind(item: Any, listener: OnItemClickListener?) {
        super.bind(item, listener)
        val favorite = item as FavoritesItemList
        nameView.text = favorite.name
        roomsView.text = favorite.roomNames.joinToString(", ")
    }
}
