/*
 * Feeds a RecyclerView with floor entries and a manage-floors entry, and picks a row layout for
 * each entry by its sealed-class case. setItems replaces the whole list. getItemViewType maps each
 * entry to a Type id, and onCreateViewHolder maps that id back to a layout. onBindViewHolder then
 * hands the entry and the shared click listener to the holder's bind. Floor entries get a
 * MultiFloorSelectionViewHolder, and every other id gets a plain ClickableViewHolder on the
 * add-floor layout.
 */
package com.zensavo.dralalor.map.permanent.mutlifloor.selection.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zensavo.dralalor.R
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.adapter.model.MultiFloorSelectionAdapterData
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.adapter.viewholder.MultiFloorSelectionViewHolder

class MultiFloorSelectionAdapter constructor(private val onItemClickListener: ClickableViewHolder.OnItemClickListener) :
    RecyclerView.Adapter<ClickableViewHolder>() {

    /**
     * The adapter's own copy of the list, changed only by setItems and read by position in the
     * other overrides.
     */
    private val items = ArrayList<MultiFloorSelectionAdapterData>()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ClickableViewHolder {
        // Ids not in Type come back as UNKNOWN from getFromId, so this when covers every case and
        // never throws.
        return when (Type.getFromId(viewType)) {
            Type.MANAGE_FLOORS,
            Type.UNKNOWN
            -> ClickableViewHolder(
                inflate(
                    viewGroup,
                    R.layout.item_multifloor_add_floor
                )
            )
            Type.FLOOR -> MultiFloorSelectionViewHolder(
                inflate(
                    viewGroup,
                    R.layout.item_multifloor_selection_mapview
                )
            )
        }

    }

    override fun onBindViewHolder(viewHolder: ClickableViewHolder, position: Int) {
        // A position outside the list is skipped rather than bound.
        items.getOrNull(position)?.let { viewHolder.bind(it, onItemClickListener) }
    }

    override fun getItemViewType(position: Int): Int {
        // The sealed type makes this when exhaustive, and null only comes from a position outside
        // the list.
        return when (items.getOrNull(position)) {
            MultiFloorSelectionAdapterData.ManageFloors -> Type.MANAGE_FLOORS
            is MultiFloorSelectionAdapterData.Floor -> Type.FLOOR
            null -> Type.UNKNOWN
        }.id
    }

    override fun getItemCount() = items.size

    fun setItems(multiFloorItems: List<MultiFloorSelectionAdapterData>) {
        items.clear()
        items.addAll(multiFloorItems)
        // A full refresh, so every visible row is rebound even if only one entry changed.
        notifyDataSetChanged()
    }

    private fun inflate(parent: ViewGroup, resource: Int): View {
        // Passing false leaves attaching the row to the RecyclerView itself.
        return LayoutInflater.from(parent.context).inflate(
            resource,
            parent,
            false
        )
    }

    private enum class Type(val id: Int) {
        MANAGE_FLOORS(0), FLOOR(1), UNKNOWN(2);

        companion object {
            /**
             * A linear search over the three entries, so id 1 gives FLOOR and id 7 falls through
             * to UNKNOWN.
             */
            fun getFromId(id: Int): Type {
                values().forEach {
                    if (it.id == id) return it
                }
                return UNKNOWN
            }
        }
    }
}
