/*
 * Checks whether the My Carpets setting applies to the given appliance and, if so, publishes the
 * result showing its entry; failures are logged, not surfaced.
 */
package com.zensavo.dralalor.settings.list

import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.settings.list.SettingsListViewModel.SettingsListActionResult.ShowCarpetsSettingsEntry
import timber.log.Timber

internal suspend fun SettingsListViewModel.showCarpetsSettingsEntry(appliance: AspiIotAppliance) =
    runCatching {
        // A false answer publishes nothing.
        if (isMyCarpetsSettingEntryAvailableUseCase(appliance)) {
            publishActionResult(ShowCarpetsSettingsEntry)
        }
    }.onFailureExceptCancellation {
        Timber.e(it, "Error while checking My Carpets settings.")
    }
