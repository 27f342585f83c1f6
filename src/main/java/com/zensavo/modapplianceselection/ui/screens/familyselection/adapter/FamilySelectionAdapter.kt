package com.zensavo.modapplianceselection.ui.screens.familyselection.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.modapplianceselection.ui.databinding.ViewholderApplianceFamilyBinding

/**
 * Lists the appliance families; a click hands the family id to the listener.
 */
class FamilySelectionAdapter(private val listener: OnFamilyClickListener?) :
    RecyclerView.Adapter<FamilySelectionViewHolder>() {

    private val families = mutableListOf<AppliancesFamilyAdapterData>()

    fun setData(appliancesFamilies: List<AppliancesFamilyAdapterData>) {
        families.clear()
        families.addAll(appliancesFamilies)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FamilySelectionViewHolder(ViewholderApplianceFamilyBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)

    override fun onBindViewHolder(holder: FamilySelectionViewHolder, position: Int) = holder.bind(families[position], listener)

    override fun getItemCount() = families.size

    data class AppliancesFamilyAdapterData(val familyId: String, val familyName: String)

    interface OnFamilyClickListener {
        fun onApplianceFamilyClick(familyId: String)
    }
}
