/*
 * Saves the current temporary map as a permanent one, then resets the cleaning grid to a default
 * and opens map editing. A progress dialog is shown first, and any failure other than cancellation
 * goes to processFailure.
 */
package com.zensavo.dralalor.home

import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.home.HomeContract.HomeDialogState
import com.zensavo.dralalor.home.HomeContract.HomeEvent.GoToMapEditionPostExplore
import com.zensavo.dralalor.home.HomeViewModel.HomeActionResult.DialogStateChanged
import kotlinx.coroutines.rx2.await

internal suspend fun HomeViewModel.saveMapAction() {
    publishActionResult(DialogStateChanged(HomeDialogState.SaveMapInProgress))
    runCatching {
        val temporaryMap = getCurrentTemporaryMap().await()
        saveMap.saveMap(temporaryMap.mapId)

        // A throw in the steps above skips the grid reset, the dialog hiding and the navigation
        // below.
        val newCleaningGrid = currentMapsDataSource.createDefaultCleaningGrid()
        currentMapsDataSource.cleaningGridRelay.setValue(newCleaningGrid)

        publishActionResult(DialogStateChanged(HomeDialogState.Hidden))
        publishEvent(GoToMapEditionPostExplore)
    }.onFailureExceptCancellation(::processFailure)
}
