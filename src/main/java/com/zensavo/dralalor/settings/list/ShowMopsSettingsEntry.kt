/*
 * Checks whether the mops setting applies to the given appliance and, if so, publishes the result
 * showing its entry; failures are logged only.
 */
package com.zensavo.dralalor.settings.list

import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.settings.list.SettingsListViewModel.SettingsListActionResult.ShowMopsSettingsEntry
import timber.log.Timber

internal suspend fun SettingsListViewModel.showMopsSettingsEntry(appliance: AspiIotAppliance) =
    runCatching {
        // A false answer publishes nothing.
        if (isMopsSettingEntryAvailableUseCase(appliance)) {
            publishActionResult(ShowMopsSettingsEntry)
        }
    }.onFailureExceptCancellation {
        Timber.e(it, "Error while checking Mops settings.")
    }
