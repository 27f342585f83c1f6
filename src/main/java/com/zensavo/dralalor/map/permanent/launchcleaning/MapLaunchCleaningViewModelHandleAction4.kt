/*
 * Handles a UseMap action by switching the selected permanent map, but only when it differs from
 * the current one. It reads the current map id once, shows an in-progress dialog, waits for the
 * update use case, closes the dialog, then passes the first current map state to
 * onCurrentMapStateChanged. Failures handled by onFailureExceptCancellation are logged, and the
 * dialog is reset to None.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning

import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.MapLaunchCleaningDialogState.UseMapInProgress
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningViewModel.MapLaunchCleaningAction
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningViewModel.MapLaunchCleaningAction.UseMap
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningViewModel.MapLaunchCleaningActionResult.DialogStateChanged
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import timber.log.Timber

@Suppress("MagicNumber")
private suspend fun MapLaunchCleaningViewModel.handleAction(
    action: MapLaunchCleaningAction
) {
    runCatching {
        val currentMapId = mapsDataManager.currentMapIdStream.asFlow().firstOrNull()
        // Any other action type makes this cast throw, and runCatching sends that throw to the
        // failure branch.
        val useMap = action as UseMap

        // We don't need to update the current map id if the user chose the same map
        if (currentMapId == null || currentMapId != useMap.mapId) {
            publishActionResult(DialogStateChanged(UseMapInProgress))
            // await suspends until the Rx update completes, so the dialog closes only after a
            // successful update.
            updateSelectedPermanentMapUseCase.execute(useMap.mapId).await()
            publishActionResult(DialogStateChanged(MapLaunchCleaningContract.MapLaunchCleaningDialogState.None))
            mapsDataManager.currentMapStateStream.asFlow().firstOrNull()?.let { state: CurrentMapState ->
                onCurrentMapStateChanged(state)
            }
        }
    }.onFailureExceptCancellation { error ->
        Timber.e(error)
        // Resetting here stops the in-progress dialog from staying open when the update throws.
        publishActionResult(DialogStateChanged(MapLaunchCleaningContract.MapLaunchCleaningDialogState.None))
    }
}
