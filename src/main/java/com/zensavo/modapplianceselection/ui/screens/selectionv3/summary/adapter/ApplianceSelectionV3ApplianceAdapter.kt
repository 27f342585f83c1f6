/*
 * Feeds a RecyclerView of appliances. At bind time each SummaryAppliance in items becomes a flat
 * ApplianceAdapterItem, which goes with a click callback to a view holder that draws it with
 * Compose. Every holder gets the same ComposeTheme passed in here. A click reports the original
 * SummaryAppliance back through ClickListener.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.modapplianceselection.api.data.ApplianceDeviceState
import com.zensavo.modapplianceselection.ui.databinding.ViewComposeContainerBinding
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.ApplianceSelectionV3SummaryFragment
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.model.SummaryAppliance
import com.zensavo.modchartev2.compose.model.ComposeTheme

class ApplianceSelectionV3ApplianceAdapter(
        val clickListener: ClickListener,
        val theme: ComposeTheme
) : RecyclerView.Adapter<ApplianceSelectionV3ApplianceViewHolder>() {
    /**
     * Public and mutable, and the adapter never notifies itself, so a caller that changes this
     * list must also notify the adapter before the change shows on screen.
     */
    val items = arrayListOf<SummaryAppliance>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApplianceSelectionV3ApplianceViewHolder {
        // Inflated without attaching to parent, because RecyclerView adds the row view itself.
        val container = ViewComposeContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ApplianceSelectionV3ApplianceViewHolder(container, theme)
    }

    override fun onBindViewHolder(holder: ApplianceSelectionV3ApplianceViewHolder, position: Int) =
        with(items[position]) {
            holder.bind(
                ApplianceAdapterItem(
                    id = id,
                    name = nickname ?: "",
                    capacityQuantity = capacity?.quantity,
                    accessoryCount = selectedKitchenwareCount,
                    imageUrl = imageUrl,
                    deviceState = deviceState
                ),
                clickListener = { clickListener.onItemClicked(this) }
            )
        }

    /** Click listener */
    interface ClickListener {
        fun onItemClicked(summaryAppliance: SummaryAppliance)
    }

    /** Adapter item */
    data class ApplianceAdapterItem(
            val id: String,
            val name: String,
            val capacityQuantity: Float?,
            val accessoryCount: Int?,
            val imageUrl: String?,
            val deviceState: ApplianceDeviceState?
    )
}
