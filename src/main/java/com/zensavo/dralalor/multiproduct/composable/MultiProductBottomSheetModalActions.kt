/*
 * Holds the view model that click action objects such as AddNewProductClickedAction send their
 * user intents to.
 */
package com.zensavo.dralalor.multiproduct.composable

import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalViewModel

internal class MultiProductBottomSheetModalActions(
    val viewModel: MultiProductBottomSheetModalViewModel,
) : MultiProductBottomSheetModalAction
