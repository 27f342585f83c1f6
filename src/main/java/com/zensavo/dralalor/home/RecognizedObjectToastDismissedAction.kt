/*
 * When invoked, sends the RecognizedObjectToastDismissed intent to the view model held by
 * HomeScreenActions.
 */
package com.zensavo.dralalor.home

internal class RecognizedObjectToastDismissedAction(private val receiver: HomeScreenActions) : () -> Unit {

    override operator fun invoke() = receiver.viewModel.onUserIntent(HomeContract.HomeUserIntent.RecognizedObjectToastDismissed)

}
