/*
 * Fills one advice row from its item and connects the link tap to the adapter's optional callback,
 * which receives the bound item.
 */
package com.zensavo.dralalor.mapexploration.advice.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.dralalor.databinding.ItemMapExplorationAdviceBinding

class MapExplorationAdviceViewHolder(private val viewBinding: ItemMapExplorationAdviceBinding)
    : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(item: MapExplorationAdviceAdapterItem,
             onActionClicked: ((MapExplorationAdviceAdapterItem) -> Unit)? = null) {
        // The listener is set again on every bind, so a recycled row reports its current item and
        // not the item it showed before.
        viewBinding.tvItemMapExplorationAdviceLink.setOnClickListener {
            onActionClicked?.invoke(item)
        }

        viewBinding.ivItemMapExplorationAdviceIcon.setImageResource(item.iconResourceId)
        viewBinding.tvItemMapExplorationAdviceDescription.text =
                item.description
        viewBinding.tvItemMapExplorationAdviceLink.apply {
            text = item.linkTitle
            // GONE rather than INVISIBLE, so a row without a link takes up no space.
            visibility = if (item.linkTitle == null) View.GONE else View.VISIBLE
        }
    }

}
