/*
 * Callable that sends the pairing-started intent to the home view model.
 */
package com.zensavo.dralalor.home

class HomeScreenPairingStartedAction(private val receiver: HomeScreenActions) : () -> Unit {
    override fun invoke() {
        receiver.viewModel.onUserIntent(HomeContract.HomeUserIntent.OnPairingStarted)
    }
}
