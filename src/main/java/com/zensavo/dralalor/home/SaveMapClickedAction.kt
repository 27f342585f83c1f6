/*
 * Forwards a save map tap to the home view model as a SaveMapClicked intent.
 */
package com.zensavo.dralalor.home

internal class SaveMapClickedAction(
    private val receiver: HomeScreenActions
) :
    () -> Unit {

    override fun invoke() {
        receiver.run { viewModel.onUserIntent(HomeContract.HomeUserIntent.SaveMapClicked) }
    }
}
