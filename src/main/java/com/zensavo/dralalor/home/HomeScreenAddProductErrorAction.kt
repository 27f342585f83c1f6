/*
 * Callable that sends the add-product-error intent to the home view model.
 */
package com.zensavo.dralalor.home

class HomeScreenAddProductErrorAction(private val receiver: HomeScreenActions) : () -> Unit {
    override fun invoke() {
        receiver.viewModel.onUserIntent(HomeContract.HomeUserIntent.OnAddProductError)
    }
}
