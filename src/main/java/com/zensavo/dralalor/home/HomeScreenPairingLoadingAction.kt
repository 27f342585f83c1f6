/*
 * Callable that sends the pairing-loading intent to the home view model.
 */
package com.zensavo.dralalor.home

class HomeScreenPairingLoadingAction(private val receiver: HomeScreenActions) : () -> Unit {
    override fun invoke() {
        receiver.viewModel.onUserIntent(HomeContract.HomeUserIntent.OnPairingLoading)
    }
}
