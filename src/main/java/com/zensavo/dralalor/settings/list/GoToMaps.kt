/*
 * Shows a loading dialog, fetches all permanent maps, then hides the dialog and emits the
 * maps-list navigation event; failures turn the dialog into its error state.
 */
package com.zensavo.dralalor.settings.list

import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListDialogState.Hidden
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListDialogState.MapsLoading
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListDialogState.Error
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListEvent.GoToMapsList
import com.zensavo.dralalor.settings.list.SettingsListViewModel.SettingsListActionResult.DialogStateChanged

internal suspend fun SettingsListViewModel.goToMaps() =
    runCatching {
        publishActionResult(DialogStateChanged(MapsLoading))
        // A throw here skips hiding and navigation, so the maps list opens only after a successful
        // fetch.
        fetchAllPermanentMapsWithTimeoutUseCase()
        publishActionResult(DialogStateChanged(Hidden))
        publishEvent(GoToMapsList)
    }.onFailureExceptCancellation {
        publishActionResult(DialogStateChanged(Error))
    }
