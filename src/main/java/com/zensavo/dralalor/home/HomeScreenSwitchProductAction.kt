/*
 * Callable that tells the home view model the user clicked to switch products.
 */
package com.zensavo.dralalor.home

class HomeScreenSwitchProductAction(private val receiver: HomeScreenActions) : () -> Unit {
    override fun invoke() {
        receiver.viewModel.onUserIntent(
                HomeContract.HomeUserIntent.OnSwitchProductClicked
        )
    }
}
