/*
 * Shows one row per appliance domain in a RecyclerView. onCreateViewHolder inflates the row layout
 * into an AvailableAppliancesViewHolder, and onBindViewHolder fills its title, name list and image
 * from the AppliancesDomainAdapterData at that position. A row click passes the clicked view and
 * that data to the listener.
 */
package com.zensavo.modapplianceselection.ui.screens.ownedappliance.adapter

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zensavo.aspitefal.R
import com.zensavo.modimageloader.ImageLoaderUtils
import com.zensavo.modimageloader.api.GSImageLoaderManager

class AvailableAppliancesAdapter(
    val itemClickListener: OnApplianceGroupClickListener
) : androidx.recyclerview.widget.RecyclerView.Adapter<AvailableAppliancesViewHolder>() {

    /**
     * Assigning this list calls no notify method here, so whoever replaces it must notify the
     * adapter for the rows to redraw.
     */
    var appliances: List<AppliancesDomainAdapterData> = emptyList()

    override fun getItemCount(): Int = appliances.size

    override fun onBindViewHolder(holder: AvailableAppliancesViewHolder, position: Int) {
        val data = appliances[position]
        holder.groupTitle.setText(data.domainNameResourceId)
        // Without a URL the image is cleared, so a recycled holder does not keep the picture bound
        // for its previous row.
        if (data.defaultApplianceImageUrl == null) holder.applianceImageView.setImageDrawable(null)
        data.defaultApplianceImageUrl?.let { url ->
            val dimension = holder.applianceImageView.resources.getDimension(R.dimen.selection_appliance_imageview_size)
            GSImageLoaderManager.getInstance().loadImageWithSize(
                holder.applianceImageView,
                url,
                ImageLoaderUtils.toPixelSize(dimension),
                ImageLoaderUtils.toPixelSize(dimension)
            )
        }
        holder.appliancesNameList.text = data.domainsListString
        // Set again on each bind so a recycled row reports its current data, not the data of its
        // earlier position.
        holder.itemView.setOnClickListener {
            itemClickListener.onOwnedApplianceClicked(it, data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvailableAppliancesViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_available_appliance, parent, false)
        return AvailableAppliancesViewHolder(view)
    }

    data class AppliancesDomainAdapterData(
        val domainId: String,
        val domainNameResourceId: Int,
        val domainsListString: String,
        val userAppliances: List<Appliance>,
        val defaultApplianceImageUrl: String?)

    interface OnApplianceGroupClickListener {
        fun onOwnedApplianceClicked(view: View, data: AppliancesDomainAdapterData)
    }
}
