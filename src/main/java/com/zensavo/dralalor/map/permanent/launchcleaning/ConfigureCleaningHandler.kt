/*
 * Function object that wraps a chosen cleaning mode in a ConfigureCleaningClicked intent and sends
 * it to the view model held by the actions object.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning

internal class ConfigureCleaningHandler(private val actions: MapLaunchCleaningActionsImpl) :
    (MapLaunchCleaningContract.LaunchCleaningMode) -> Unit {
    override fun invoke(selectedMode: MapLaunchCleaningContract.LaunchCleaningMode) {
        actions.viewModel.onUserIntent(MapLaunchCleaningContract.MapLaunchCleaningUserIntent.ConfigureCleaningClicked(selectedMode))
    }
}
