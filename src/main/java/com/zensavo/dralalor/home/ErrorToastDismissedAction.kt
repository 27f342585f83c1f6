/*
 * Forwards an error toast dismissal to the home view model as an ErrorToastDismissed intent.
 */
package com.zensavo.dralalor.home

internal class ErrorToastDismissedAction(
    private val receiver: HomeScreenActions
) :
    () -> Unit {

    override fun invoke() {
        receiver.run { viewModel.onUserIntent(HomeContract.HomeUserIntent.ErrorToastDismissed) }
    }
}
