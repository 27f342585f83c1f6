package com.zensavo.dralalor.multiproduct.composable

import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalViewModel
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract.MultiProductBottomSheetConfigurationParameters

internal suspend fun loadConfiguration(
    viewModel: MultiProductBottomSheetModalViewModel,
    configurationParameters: MultiProductBottomSheetConfigurationParameters,
) {
    // Only stores the parameters in the view model's configuration flow; nothing else happens here.
    viewModel.configurationFlow.value = configurationParameters
}
