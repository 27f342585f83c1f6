/*
 * Feeds advice rows into a RecyclerView. Each submitted list is diffed through DIFF_CALLBACK.
 * onCreateViewHolder inflates a row binding, and onBindViewHolder hands the row's item and the
 * optional click callback to the view holder's bind. Rows are matched by id, and a matched row is
 * redrawn only when one of its data-class fields has changed.
 */
package com.zensavo.dralalor.mapexploration.advice.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.zensavo.dralalor.databinding.ItemMapExplorationAdviceBinding

class MapExplorationAdviceAdapter(
        private val onActionClicked: ((MapExplorationAdviceAdapterItem) -> Unit)? = null
) : ListAdapter<MapExplorationAdviceAdapterItem, MapExplorationAdviceViewHolder>(
        DIFF_CALLBACK) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapExplorationAdviceViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself; attaching here
        // as well would throw.
        val item = ItemMapExplorationAdviceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return MapExplorationAdviceViewHolder(item)
    }

    override fun onBindViewHolder(holder: MapExplorationAdviceViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onActionClicked)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MapExplorationAdviceAdapterItem>() {

            // When the id is equal, the row counts as the same row even if its text changed, so
            // DiffUtil can animate a move or change instead of a removal plus an insertion.
            override fun areItemsTheSame(oldItem: MapExplorationAdviceAdapterItem,
                                         newItem: MapExplorationAdviceAdapterItem): Boolean =
                    oldItem.id == newItem.id

            // Data-class equality compares id, iconResourceId, description and linkTitle together.
            override fun areContentsTheSame(oldItem: MapExplorationAdviceAdapterItem,
                                            newItem: MapExplorationAdviceAdapterItem): Boolean =
                    oldItem == newItem
        }
    }
}
