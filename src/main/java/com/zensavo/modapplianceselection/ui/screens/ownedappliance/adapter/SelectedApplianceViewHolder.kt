/*
 * Holds the group name, product name, image and clickable card container of a selected-appliance
 * row, found once at creation so each bind reuses them.
 */
package com.zensavo.modapplianceselection.ui.screens.ownedappliance.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zensavo.aspitefal.R

class SelectedApplianceViewHolder(itemView: View): androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
    val groupName: TextView = itemView.findViewById(R.id.groupName)
    val productName: TextView = itemView.findViewById(R.id.productName)
    val productImage: ImageView = itemView.findViewById(R.id.productImage)
    val cardViewContainer: View = itemView.findViewById(R.id.cardviewContainer)
}
