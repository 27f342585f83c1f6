/*
 * Looks up a row's image view and its two text views once, when the holder is created, so each
 * bind can set them without searching the view tree again.
 */
package com.zensavo.modapplianceselection.ui.screens.ownedappliance.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.zensavo.aspitefal.R

class AvailableAppliancesViewHolder(itemView: View): androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
    val applianceImageView : AppCompatImageView = itemView.findViewById(R.id.iv_appliance_group)
    val groupTitle: AppCompatTextView = itemView.findViewById(R.id.tv_appliance_group_title)
    val appliancesNameList: AppCompatTextView = itemView.findViewById(R.id.tv_appliances_name_list)
}
