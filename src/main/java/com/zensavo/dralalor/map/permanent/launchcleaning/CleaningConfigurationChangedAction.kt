/*
 * Acts as a parameter callback that wraps the chosen CustomCleaningParameters, unchanged, in a
 * CleaningConfigurationChanged intent for the view model.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning

import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.CustomCleaningParameters
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.MapLaunchCleaningUserIntent

internal class CleaningConfigurationChangedAction(
    private val receiver: MapLaunchCleaningActions,
) :
    (CustomCleaningParameters) -> Unit {

    override fun invoke(parameters: CustomCleaningParameters) {
        // The view model is read from receiver on every call rather than stored in this class.
        receiver.viewModel.onUserIntent(MapLaunchCleaningUserIntent.CleaningConfigurationChanged(parameters))
    }
}
