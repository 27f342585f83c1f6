/*
 * Forwards a selected map id to the view model as a map-to-customize intent.
 */
package com.zensavo.dralalor.home

class HomeScreenMapSelectedAction(private val receiver: HomeScreenActions) : (Long) -> Unit {
    override fun invoke(it: Long) {
        receiver.viewModel.onUserIntent(HomeContract.HomeUserIntent.MapToCustomizeSelected(it))
    }
}
