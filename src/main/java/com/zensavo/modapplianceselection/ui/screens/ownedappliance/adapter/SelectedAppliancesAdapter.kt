package com.zensavo.modapplianceselection.ui.screens.ownedappliance.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.ui.utils.ApplianceUtils
import com.zensavo.modcore.ui.TextResource
import com.zensavo.modimageloader.ImageLoaderUtils
import com.zensavo.modimageloader.api.GSImageLoaderManager

class SelectedAppliancesAdapter(private val applianceClickListener: OnApplianceClickListener) : androidx.recyclerview.widget.RecyclerView.Adapter<SelectedApplianceViewHolder>() {

    var appliances: List<SelectedAppliancesAdapterData> = emptyList()

    override fun getItemCount(): Int = appliances.size

    override fun onBindViewHolder(holder: SelectedApplianceViewHolder, position: Int) {
        val data = appliances[position]
        // Destructures by declaration order, so reordering the data class fields would swap these
        // values.
        val (groupName, appliance) = data

        holder.groupName.text = groupName.resolve(holder.itemView.context.resources)

        // Without a nickname, show the product name followed by its formatted capacity if known
        holder.productName.text = appliance.nickname ?: buildString {
            // A null name is appended as empty text.
            append(appliance.name.orEmpty())
            appliance.capacityQuantity?.let {
                append(" - ")
                // Any Number is accepted, so integer and decimal capacities both reach
                // formatLiters.
                append(ApplianceUtils.formatLiters(holder.productName.context, it))
            }
        }


        // The dimension is in pixels as a float; toPixelSize converts it for the loader, giving a
        // square request. Without a URL the image is cleared, so a recycled holder does not keep
        // the picture bound for its previous row.
        if (appliance.firstMediaUrl == null) holder.productImage.setImageDrawable(null)
        val dimension = holder.productImage.resources.getDimension(R.dimen.selection_appliance_imageview_size)
        GSImageLoaderManager.getInstance().loadImageWithSize(
            holder.productImage,
            appliance.firstMediaUrl,
            ImageLoaderUtils.toPixelSize(dimension),
            ImageLoaderUtils.toPixelSize(dimension)
        )

        // Clicks go on the card container, not the whole item view, so taps outside the card are
        // ignored.
        holder.cardViewContainer.setOnClickListener {
            applianceClickListener.onApplianceClicked(it, data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedApplianceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_selected_appliance, parent, false)
        return SelectedApplianceViewHolder(view)
    }

    data class SelectedAppliancesAdapterData(
        val domainNameMessage: TextResource,
        val appliance: SelectedAppliancesAdapterDataAppliance
    )

    /**
     * Every field is nullable; only nickname, name, firstMediaUrl and capacityQuantity are read
     * when binding.
     */
    data class SelectedAppliancesAdapterDataAppliance(
        val applianceId: String?,
        val userApplianceId: String?,
        val productId: String?,
        val name: String?,
        val nickname: String?,
        val firstMediaUrl: String?,
        val applianceGroupId: String?,
        val capacityQuantity: Number?
    )

    interface OnApplianceClickListener {
        fun onApplianceClicked(view: View, data: SelectedAppliancesAdapterData)
    }
}
