/*
 * A no-argument callback object that, on each invoke, sends the ManageProductsClicked user intent
 * to its receiver's view model.
 */
package com.zensavo.dralalor.multiproduct.composable

import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract.MultiProductBottomSheetModalUserIntent

internal class ManageProductsClickedAction(
    private val receiver: MultiProductBottomSheetModalActions
) : () -> Unit {
    override fun invoke() {
        receiver.viewModel.onUserIntent(MultiProductBottomSheetModalUserIntent.ManageProductsClicked)
    }
}
