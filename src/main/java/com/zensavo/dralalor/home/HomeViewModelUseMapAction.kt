package com.zensavo.dralalor.home

import com.zensavo.dralalor.home.HomeContract.HomeDialogState
import com.zensavo.dralalor.home.HomeContract.HomeEvent.GoToCustomizeMap
import com.zensavo.dralalor.home.HomeViewModel.HomeAction.UseMapAndRedirectToMapCustomization
import com.zensavo.dralalor.home.HomeViewModel.HomeActionResult.DialogStateChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import timber.log.Timber

private suspend fun HomeViewModel.useMapAction(action: UseMapAndRedirectToMapCustomization) {
    runCatching {
        // Reads just the first value of the stream, or null if the stream completes without one.
        val currentCurrentMapId = currentMapsDataManager.cleaningGridChanges.asFlow().firstOrNull()
        val newCurrentMapId = action.nextCurrentMapId
        // If the map is already current, skip the update and the progress dialog and navigate
        // straight away.
        if (currentCurrentMapId == newCurrentMapId) {
            publishEvent(GoToCustomizeMap)
        } else {
            publishActionResult(DialogStateChanged(HomeDialogState.UseMapInProgress))
            updateSelectedPermanentMapUseCase.execute(newCurrentMapId).await()
            publishActionResult(DialogStateChanged(HomeDialogState.Hidden))
            publishEvent(GoToCustomizeMap)
        }
    }.onFailure { e ->
        Timber.e("Home # UseMap # Error while getting newCurrentMapId : $e")
        // Any failure, including a failed update, replaces the dialog with the default error and
        // skips navigation.
        publishActionResult(DialogStateChanged(HomeDialogState.DefaultError))
    }
}
