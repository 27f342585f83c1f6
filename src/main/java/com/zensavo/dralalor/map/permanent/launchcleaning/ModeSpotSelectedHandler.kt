/*
 * Zero-argument callback that sends the payload-free ModeSpotSelected intent to the view model
 * reached through the shared actions object.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning

internal class ModeSpotSelectedHandler(private val actions: MapLaunchCleaningActionsImpl) : () -> Unit {
    override fun invoke() {
        actions.viewModel.onUserIntent(MapLaunchCleaningContract.MapLaunchCleaningUserIntent.ModeSpotSelected)
    }
}
