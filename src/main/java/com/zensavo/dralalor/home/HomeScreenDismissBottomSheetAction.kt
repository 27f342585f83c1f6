/*
 * Callable that tells the home view model the bottom sheet was dismissed.
 */
package com.zensavo.dralalor.home

class HomeScreenDismissBottomSheetAction(private val receiver: HomeScreenActions) : () -> Unit {
    override fun invoke() {
        receiver.viewModel.onUserIntent(HomeContract.HomeUserIntent.BottomSheetDismissed)
    }
}
