/*
 * Private suspend extensions on the view model carry out map edition actions: deleting, fetching
 * and loading the map, rotating it, and handling tooltips. Each reports its outcome through
 * publishActionResult or publishEvent. Most wrap their work in runCatching, so a failure is logged
 * with Timber and turned into an error result instead of being thrown. rotateCurrentMap and
 * saveTooltipShown have no such wrapper, so their exceptions reach the caller.
 */
package com.zensavo.dralalor.map.permanent.activity

import com.zensavo.dralalor.LogMessages
import com.zensavo.dralalor.helpmetouse.model.DralaLorHelpMeToUseType
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import kotlinx.coroutines.rx2.await
import timber.log.Timber

private suspend fun PermanentMapEditionViewModel.deleteCurrentMap() {
    // DeletingMap is published before deletion. If deleteMap throws, onMapDeleted is skipped.
    // HideLoading is sent only on success.
    runCatching {
        publishActionResult(PermanentMapEditionViewModel.PermanentMapEditionActionResult.DeletingMap)
        deleteMap.deleteMap(
            currentMapId()
        )
        onMapDeleted()
    }.onSuccess {
        publishEvent(PermanentMapEditionContract.PermanentMapEditionEvent.DialogEvent.HideLoading)
        publishActionResult(PermanentMapEditionViewModel.PermanentMapEditionActionResult.MapDeleted)
    }.onFailure {
        Timber.e("PermanentMapEdition # An error occurred while trying to delete map ${currentMapId()}: $it")
        publishActionResult(PermanentMapEditionViewModel.PermanentMapEditionActionResult.MapDeletionError)
    }
}

private suspend fun PermanentMapEditionViewModel.showMapLoadingAndFetch() {
    publishActionResult(PermanentMapEditionViewModel.PermanentMapEditionActionResult.ShowMapLoading)
    runCatching {
        // await suspends until the Rx source finishes. Only failure publishes a result here;
        // success publishes nothing.
        fetchCurrentMap().await()
    }.onFailure {
        Timber.e("PermanentMapEdition # An error occurred while trying to change current map ${currentMapId()}: $it")
        publishActionResult(PermanentMapEditionViewModel.PermanentMapEditionActionResult.MapLoadingError)
    }
}

private suspend fun PermanentMapEditionViewModel.loadCurrentMapState() {
    runCatching {
        // Only a Saved state loads the map. Every other state quits the screen.
        when (val state = getCurrentMapState.getCurrentMapState()) {
            is CurrentMapState.Available.Saved -> {
                Timber.d("PermanentMapEdition # New Map State received : $state")
                // LoadMap gets a deep copy with true, and the map name follows as a separate
                // result.
                publishActionResult(PermanentMapEditionViewModel.PermanentMapEditionActionResult.LoadMap(state.permanentMap.deepCopy(), true))
                publishActionResult(PermanentMapEditionViewModel.PermanentMapEditionActionResult.MapNameLoaded(state.permanentMap.mapName))
            }
            else -> {
                Timber.d("PermanentMapEdition # No map available to edit, finishing activity")
                publishEvent(PermanentMapEditionContract.PermanentMapEditionEvent.QuitScreen)
            }
        }
    }.onFailure {
        Timber.e("PermanentMapEdition # An error occurred while trying to change current map ${currentMapId()}: $it")
        publishActionResult(PermanentMapEditionViewModel.PermanentMapEditionActionResult.MapLoadingError)
    }
}

private suspend fun PermanentMapEditionViewModel.rotateCurrentMap() {
    // getCurrentMap is read once before rotating and again afterwards. If it returns null, nothing
    // is rotated or published and no error is reported.
    getCurrentMap()?.let {
        rotateMap.rotateMap(it.mapId, it.iotApplianceId)
    }
    // Fetch the map again so the rotated version is displayed
    getCurrentMap()?.let {
        // The map is passed directly with false, unlike the deep copy with true in
        // loadCurrentMapState.
        publishActionResult(
            PermanentMapEditionViewModel.PermanentMapEditionActionResult.LoadMap(
                it,
                false
            )
        )
    }
}

private suspend fun PermanentMapEditionViewModel.showNotPreviouslySeenTooltips(action: PermanentMapEditionViewModel.PermanentMapEditionAction.ShowNotPreviouslySeenTooltips) {
    runCatching {
        // Tooltips are first mapped through mapEditionTooltips, then already-shown ones are
        // removed. ShowTooltips is published only if at least one remains. A failure is only
        // logged.
        val tooltipsToDisplay = mapEditionTooltips.execute(action.tooltips)
        filterAlreadyShownTooltips.filter(tooltipsToDisplay).await()
    }.onSuccess {
        if (it.isNotEmpty()) {
            publishActionResult(PermanentMapEditionViewModel.PermanentMapEditionActionResult.ShowTooltips(it))
        }
    }.onFailure {
        Timber.e(LogMessages.concat("PermanentMapEdition # An error occurred while filtering already shown tooltips: ", it))
    }
}

private suspend fun PermanentMapEditionViewModel.saveTooltipShown(action: PermanentMapEditionViewModel.PermanentMapEditionAction.SaveTooltipShown) {
    // Nothing catches exceptions here, so a failing save propagates to the caller. The tooltips
    // are saved under the MapEdition type.
    setShownTooltips.save(action.tooltips, DralaLorHelpMeToUseType.MapEdition)
}
