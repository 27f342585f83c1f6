/*
 * Turns a dialog dismissal into the DialogDismissed user intent, sent to the view model held by
 * MapLaunchCleaningActions.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning

import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.MapLaunchCleaningUserIntent

internal class DialogDismissedAction(
    private val receiver: MapLaunchCleaningActions,
) :
    () -> Unit {

    override fun invoke() {
        receiver.viewModel.onUserIntent(MapLaunchCleaningUserIntent.DialogDismissed)
    }
}
