/*
 * Binds one requirement item to its row views. A checked item is drawn at half opacity with the
 * selected checkbox icon, and an unchecked one at full opacity with the plain checkbox. The link
 * is shown only when the item has a link title.
 */
package com.zensavo.dralalor.mapexploration.requirement.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.dralalor.R
import com.zensavo.dralalor.databinding.ItemMapExplorationRequirementBinding

class MapExplorationRequirementViewHolder(
    private val viewBinding: ItemMapExplorationRequirementBinding,
) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(
        item: MapExplorationRequirementAdapterItem,
        onActionClicked: ((MapExplorationRequirementAdapterItem) -> Unit)? = null,
    ) {
        viewBinding.apply {
            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows; with a null callback, a tap does nothing.
            tvItemMapExplorationRequirementLink.setOnClickListener { onActionClicked?.invoke(item) }
            clItemMapExplorationRequirementAlpha.alpha = if (item.isChecked) 0.5f else 1f
            ivItemMapExplorationRequirementIcon.setImageResource(item.iconResourceId)
            tvItemMapExplorationRequirementDescription.text = item.description
            tvItemMapExplorationRequirementLink.apply {
                text = item.linkTitle
                visibility = if (item.linkTitle == null) View.GONE else View.VISIBLE
            }
            ivItemMapExplorationRequirementCheck.setImageResource(if (item.isChecked) R.drawable.checkbox_selected else R.drawable.checkbox)
        }
    }
}
