/*
 * When invoked, sends the GoToCustomizeMapClicked intent to the view model held by
 * HomeScreenActions.
 */
package com.zensavo.dralalor.home

internal class GoToCustomizeMapClickedAction(private val receiver: HomeScreenActions) : () -> Unit {

    override operator fun invoke() = receiver.viewModel.onUserIntent(HomeContract.HomeUserIntent.GoToCustomizeMapClicked)

}
