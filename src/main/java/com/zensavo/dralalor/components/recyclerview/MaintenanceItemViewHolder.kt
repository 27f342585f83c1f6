/*
 * Fills a maintenance list row with the item's title, illustration and an optional badge, after
 * the base class does its own binding of the item and listener.
 */
package com.zensavo.dralalor.components.recyclerview

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zensavo.dralalor.R
import com.zensavo.dralalor.beans.item_list.MaintenanceItemList

class MaintenanceItemViewHolder(itemView: View) : ClickableViewHolder(itemView) {

    private val tvTitle: TextView = itemView.findViewById(R.id.tv_item_maintenance)
    private val ivBadge: ImageView = itemView.findViewById(R.id.iv_item_maintenance_badge)
    private val ivIllustration: ImageView = itemView.findViewById(R.id.iv_item_maintenance_illustration)

    override fun bind(item: Any?, listener: ClickableViewHolder.OnItemClickListener?) {
        super.bind(item, listener)

        // The item must be a MaintenanceItemList; null or any other type makes this cast throw.
        val maintenanceItem: MaintenanceItemList = item as MaintenanceItemList
        tvTitle.setText(maintenanceItem.titleResource)
        ivIllustration.setImageResource(maintenanceItem.iconResource)
        // Both branches are set because recycled holders keep the previous row's visibility; GONE
        // also frees the badge's space.
        ivBadge.visibility = if (maintenanceItem.mustDisplayBadge) View.VISIBLE else View.GONE
    }
}
