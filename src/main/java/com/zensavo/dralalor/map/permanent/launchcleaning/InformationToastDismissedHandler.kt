package com.zensavo.dralalor.map.permanent.launchcleaning

import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.MapLaunchCleaningUserIntent

/**
 * Forwards the dismissal of an information toast, identified by its uid, to the screen's view model.
 */
internal class InformationToastDismissedHandler(private val receiver: MapLaunchCleaningActions) : (String) -> Unit {
    /**
     * The uid is passed through unchanged so the view model can tell which toast was dismissed
     * when several share one screen.
     */
    override operator fun invoke(toastUid: String) {
        receiver.viewModel.onUserIntent(MapLaunchCleaningUserIntent.InformationToastDismissed(toastUid))
    }
}
