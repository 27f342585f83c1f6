/*
 * Forwards a dialog dismissal to the home view model as a DialogDismissed user intent.
 */
package com.zensavo.dralalor.home

internal class DialogDismissedAction(
    private val receiver: HomeScreenActions
) :
    () -> Unit {

    override fun invoke() {
        receiver.run { viewModel.onUserIntent(HomeContract.HomeUserIntent.DialogDismissed) }
    }
}
