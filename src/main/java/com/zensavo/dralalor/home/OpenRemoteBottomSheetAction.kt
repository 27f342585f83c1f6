/*
 * When invoked, sends the OpenRemoteBottomSheet intent to the view model held by
 * HomeScreenActions.
 */
package com.zensavo.dralalor.home

internal class OpenRemoteBottomSheetAction(private val receiver: HomeScreenActions) : () -> Unit {
        override operator fun invoke() = receiver.viewModel.onUserIntent(HomeContract.HomeUserIntent.OpenRemoteBottomSheet)
}
