package com.zensavo.dralalor.home

import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.home.HomeContract.HomeDialogState
import com.zensavo.dralalor.home.HomeContract.HomeEvent.GoToCustomizeMap
import com.zensavo.dralalor.home.HomeViewModel.HomeAction.UseMapAndRedirectToMapCustomization
import com.zensavo.dralalor.home.HomeViewModel.HomeActionResult.DialogStateChanged
import timber.log.Timber

internal suspend fun HomeViewModel.useMapAction(action: UseMapAndRedirectToMapCustomization) {
    runCatching {
        // The map the robot uses now (-1 while none is known).
        val currentCurrentMapId = currentMapsDataSource.getCurrentMapId()
        val newCurrentMapId = action.nextCurrentMapId
        // If the map is already current, skip the update and the progress dialog and navigate
        // straight away.
        if (currentCurrentMapId == newCurrentMapId) {
            publishEvent(GoToCustomizeMap)
        } else {
            publishActionResult(DialogStateChanged(HomeDialogState.UseMapInProgress))
            updateSelectedPermanentMap(newCurrentMapId)
            publishActionResult(DialogStateChanged(HomeDialogState.Hidden))
            publishEvent(GoToCustomizeMap)
        }
    }.onFailureExceptCancellation { e ->
        Timber.e("Home # UseMap # Error while getting newCurrentMapId : $e")
        // Any other failure, including a failed update, replaces the dialog with the default error and
        // skips navigation.
        publishActionResult(DialogStateChanged(HomeDialogState.DefaultError))
    }
}
