/*
 * When invoked, sends the StationControlClicked intent to the view model held by
 * HomeScreenActions.
 */
package com.zensavo.dralalor.home

internal class StationControlClickedAction(private val receiver: HomeScreenActions) : () -> Unit {
        override operator fun invoke() = receiver.viewModel.onUserIntent(HomeContract.HomeUserIntent.StationControlClicked)
}
