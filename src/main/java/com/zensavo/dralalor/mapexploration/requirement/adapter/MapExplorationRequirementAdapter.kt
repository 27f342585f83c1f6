/*
 * Feeds requirement items into a RecyclerView. Each submitted list is diffed with DIFF_CALLBACK,
 * and onCreateViewHolder inflates one row binding per holder without attaching it to the parent.
 * onBindViewHolder passes the item at the position, together with the optional click callback, to
 * the holder's bind.
 */
package com.zensavo.dralalor.mapexploration.requirement.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.zensavo.dralalor.databinding.ItemMapExplorationRequirementBinding

class MapExplorationRequirementAdapter(
    private val onActionClicked: ((MapExplorationRequirementAdapterItem) -> Unit)? = null,
) : ListAdapter<MapExplorationRequirementAdapterItem, MapExplorationRequirementViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapExplorationRequirementViewHolder = MapExplorationRequirementViewHolder(
        viewBinding = ItemMapExplorationRequirementBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: MapExplorationRequirementViewHolder, position: Int) {
        holder.bind(item = getItem(position), onActionClicked = onActionClicked)
    }

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MapExplorationRequirementAdapterItem>() {

            // Rows are matched by id, so an item that keeps its id but changes its fields is
            // updated in place rather than removed and inserted again.
            override fun areItemsTheSame(
                oldItem: MapExplorationRequirementAdapterItem,
                newItem: MapExplorationRequirementAdapterItem,
            ) = oldItem.id == newItem.id

            // Uses data-class equality, so any change to the icon, text, link or checked flag
            // causes a rebind.
            override fun areContentsTheSame(
                oldItem: MapExplorationRequirementAdapterItem,
                newItem: MapExplorationRequirementAdapterItem,
            ) = oldItem == newItem
        }
    }
}
