/*
 * Draws one appliance row by filling the row's ComposeView with an ApplianceCard inside AppTheme,
 * using the ComposeTheme shared by the whole adapter. The adapter calls bind for each position,
 * and each call replaces the content set before.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.adapter

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.modapplianceselection.ui.databinding.ViewComposeContainerBinding
import com.zensavo.modapplianceselection.ui.theme.AppTheme
import com.zensavo.modapplianceselection.ui.views.ApplianceCard
import com.zensavo.modchartev2.compose.model.ComposeTheme

class ApplianceSelectionV3ApplianceViewHolder(
        val binding: ViewComposeContainerBinding,
        val theme: ComposeTheme
) : RecyclerView.ViewHolder(binding.root) {

    /** Renders the appliance card inside the Compose container */
    fun bind(
            applianceAdapterItem: ApplianceSelectionV3ApplianceAdapter.ApplianceAdapterItem,
            clickListener: () -> Unit
    ) {
        binding.composeView.apply {
            // Keeps the composition alive while the row is detached and recycled, and disposes of
            // it only when the lifecycle of the view tree is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Runs on every bind, so a recycled holder shows the new item's data and click
            // callback instead of those of the item it showed before.
            setContent {
                AppTheme(false, theme) {
                    ApplianceCard(
                        applianceName = applianceAdapterItem.imageUrl,
                        productName = applianceAdapterItem.name,
                        onClick = clickListener,
                        quantity = applianceAdapterItem.accessoryCount,
                        capacity = applianceAdapterItem.capacityQuantity,
                        state = applianceAdapterItem.deviceState
                    )
                }
            }
        }
    }
}
