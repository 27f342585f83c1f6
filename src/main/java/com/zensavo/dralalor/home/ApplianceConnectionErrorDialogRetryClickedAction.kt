/*
 * Forwards a retry tap on the appliance connection error dialog to the home view model as a user
 * intent.
 */
package com.zensavo.dralalor.home

internal class ApplianceConnectionErrorDialogRetryClickedAction(
    private val receiver: HomeScreenActions
) :
    () -> Unit {

    override fun invoke() {
        receiver.run { viewModel.onUserIntent(HomeContract.HomeUserIntent.ApplianceConnectionErrorDialogRetryClicked) }
    }
}
