package com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.adapter.viewholder

import android.view.View
import com.zensavo.modapplianceselection.ui.databinding.ViewApplianceSelectionV3ApplianceBinding
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.adapter.model.ApplianceSelectionV3ApplianceAdapterData
import com.zensavo.modimageloader.api.GSImageLoaderManager
import io.reactivex.disposables.Disposable

/**
 * A carousel cover: the appliance's picture at the carousel's image height, dimmed unless it is the
 * current cover.
 */
class ApplianceSelectionV3ApplianceViewHolder(view: View) {

    private val binding = ViewApplianceSelectionV3ApplianceBinding.bind(view)
    private var selection: Disposable? = null

    fun bind(data: ApplianceSelectionV3ApplianceAdapterData) {
        binding.ivAppliance.contentDescription = data.name
        if (data.imageHeight > 0) {
            binding.ivAppliance.layoutParams = binding.ivAppliance.layoutParams.apply {
                width = data.imageHeight
                height = data.imageHeight
            }
        }
        GSImageLoaderManager.getInstance().loadImageWithSize(binding.ivAppliance, data.imageUrl,
            binding.ivAppliance.layoutParams.width, binding.ivAppliance.layoutParams.height)
        // A reused row drops the previous appliance's selection stream
        selection?.dispose()
        selection = data.isSelected.subscribe { selected -> binding.ivAppliance.alpha = if (selected) 1f else 0.5f }
    }
}
