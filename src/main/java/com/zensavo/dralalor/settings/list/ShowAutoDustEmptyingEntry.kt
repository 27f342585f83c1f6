/*
 * Asks whether the given appliance supports auto dust emptying and, when it does, publishes the
 * action result that shows that settings entry; failures are only logged.
 */
package com.zensavo.dralalor.settings.list

import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.settings.list.SettingsListViewModel.SettingsListActionResult.ShowAutoDustEmptyingEntry
import timber.log.Timber

internal suspend fun SettingsListViewModel.showAutoDustEmptyingEntry(appliance: AspiIotAppliance) =
    runCatching {
        // When this is false, nothing is published.
        if (isAutoDustEmptyingAvailableUseCase.isAutoDustEmptyingAvailable(appliance)) {
            publishActionResult(ShowAutoDustEmptyingEntry)
        }
    }.onFailureExceptCancellation {
        Timber.e(it, "Error while checking Auto Dust Emptying settings.")
    }
