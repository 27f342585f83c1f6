/*
 * Binds one appliance family to a list row: the row shows the family name, and tapping anywhere on
 * it passes the family id to the optional listener.
 */
package com.zensavo.modapplianceselection.ui.screens.familyselection.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.aspitefal.R

class FamilySelectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val applianceFamily: AppCompatTextView = itemView.findViewById(R.id.tv_appliance_name)

    fun bind(
        family: FamilySelectionAdapter.AppliancesFamilyAdapterData,
        listener: FamilySelectionAdapter.OnFamilyClickListener?
    ) {
        applianceFamily.text = family.familyName
        // The whole row is clickable, and a null listener makes the tap do nothing.
        itemView.setOnClickListener {
            listener?.onApplianceFamilyClick(family.familyId)
        }
    }

}
