/*
 * Forwards an info toast dismissal to the home view model as an InfoToastDismissed intent.
 */
package com.zensavo.dralalor.home

internal class InfoToastDismissedAction(
    private val receiver: HomeScreenActions
) : () -> Unit {

    override fun invoke() {
        receiver.run { viewModel.onUserIntent(HomeContract.HomeUserIntent.InfoToastDismissed) }
    }
}
