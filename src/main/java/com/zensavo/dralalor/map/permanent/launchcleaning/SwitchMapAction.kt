/*
 * Sends the SwitchMapClicked intent to the view model held by MapLaunchCleaningActions each time
 * it is invoked.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning

import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.MapLaunchCleaningUserIntent

internal class SwitchMapAction(
    private val receiver: MapLaunchCleaningActions,
) :
    () -> Unit {

    override fun invoke() {
        receiver.viewModel.onUserIntent(MapLaunchCleaningUserIntent.SwitchMapClicked)
    }
}
