/*
 * Forwards a tap on the recognized object toast's button to the home view model as a user intent.
 */
package com.zensavo.dralalor.home

internal class RecognizedObjectToastButtonClickedAction(
    private val receiver: HomeScreenActions
) :
    () -> Unit {

    override fun invoke() {
        receiver.run { viewModel.onUserIntent(HomeContract.HomeUserIntent.RecognizedObjectToastButtonClicked) }
    }
}
