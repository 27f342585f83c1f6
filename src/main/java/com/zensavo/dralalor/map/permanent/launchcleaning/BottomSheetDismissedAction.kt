/*
 * Forwards a bottom-sheet dismissal to the view model held by MapLaunchCleaningActions, as the
 * BottomSheetDismissed user intent.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning

import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.MapLaunchCleaningUserIntent

internal class BottomSheetDismissedAction(
    private val receiver: MapLaunchCleaningActions,
) :
    () -> Unit {

    override fun invoke() {
        receiver.viewModel.onUserIntent(MapLaunchCleaningUserIntent.BottomSheetDismissed)
    }
}
