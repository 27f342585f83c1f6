/*
 * Three-argument callback that bundles a map id, the chosen cleaning mode and custom cleaning
 * parameters into one StartCleaningClicked intent.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning

internal class StartCleaningHandler(private val actions: MapLaunchCleaningActionsImpl) :
    (Long, MapLaunchCleaningContract.LaunchCleaningMode, MapLaunchCleaningContract.CustomCleaningParameters) -> Unit {

    override fun invoke(
        mapId: Long,
        selectedMode: MapLaunchCleaningContract.LaunchCleaningMode,
        parameters: MapLaunchCleaningContract.CustomCleaningParameters
    ) {
        // Arguments keep the order they arrive in, and each invocation sends exactly one intent
        // and returns nothing.
        actions.viewModel.onUserIntent(
            MapLaunchCleaningContract.MapLaunchCleaningUserIntent.StartCleaningClicked(mapId, selectedMode, parameters)
        )
    }
}
