/*
 * When invoked, sends the CloseRemoteBottomSheet intent to the view model held by
 * HomeScreenActions.
 */
package com.zensavo.dralalor.home

internal class CloseRemoteBottomSheetAction(private val receiver: HomeScreenActions) : () -> Unit {

    override operator fun invoke() = receiver.viewModel.onUserIntent(HomeContract.HomeUserIntent.CloseRemoteBottomSheet)

}
