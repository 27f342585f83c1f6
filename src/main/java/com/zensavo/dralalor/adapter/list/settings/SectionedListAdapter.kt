package com.zensavo.dralalor.adapter.list.settings

import android.view.LayoutInflater
import android.view.ViewGroup

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter
import com.zensavo.dralalor.beans.item_list.SectionedHeaderItemList
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder
import com.zensavo.dralalor.favorite.favoriteslist.FavoriteItemViewHolder
import com.zensavo.dralalor.favorite.favoriteslist.FavoritesListFragment
import com.zensavo.aspitefal.R

/**
 * Each entry of items is one section and must be a SectionedHeaderItemList, or the casts in the
 * overrides throw ClassCastException.
 */
internal class SectionedListAdapter(onCreateViewHolderInterface: FavoritesListFragment) :
    SectionedRecyclerViewAdapter<ClickableViewHolder>() {
    var items = listOf<Any>()
    private val viewHolderCreator = onCreateViewHolderInterface
    var itemClickListener: FavoritesListFragment? = null

    /**
     * Section count equals the number of top-level items.
     */
    override fun y(): Int = items.size

    /**
     * Child count of a section is the size of that header's childList.
     */
    override fun w(section: Int): Int =
        (items[section] as SectionedHeaderItemList).childList.size

    /**
     * Section headers bind the SectionedHeaderItemList itself.
     */
    override fun A(holder: ClickableViewHolder, section: Int) {
        holder.bind(items[section], itemClickListener)
    }

    /**
     * relativePosition is the index inside the section's childList, not the adapter position.
     */
    override fun B(holder: ClickableViewHolder, section: Int, relativePosition: Int) {
        holder.bind((items[section] as SectionedHeaderItemList).childList[relativePosition], itemClickListener)
    }

    /**
     * Every view type other than -2 is treated as a favorite item row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClickableViewHolder {
        // -2 is the section header view type
        return if (viewType == -2) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_header_settings_list, parent, false)
            HeaderItemViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_favorite_list, parent, false)
            FavoriteItemViewHolder(view)
        }
    }

    /**
     * Empty marker interface; the adapter takes a FavoritesListFragment directly.
     */
    interface OnCreateViewHolderInterface
}
