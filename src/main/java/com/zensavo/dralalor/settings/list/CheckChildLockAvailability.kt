/*
 * Asks whether the given appliance supports the child lock and publishes ShowComfortSettingsEntry
 * only on a true answer; a false answer publishes nothing, and a failure is logged as a warning,
 * so the entry stays hidden either way.
 */
package com.zensavo.dralalor.settings.list

import android.util.Log
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.checkChildLockAvailability(
    viewModel: SettingsListViewModel,
    applianceId: AspiIotAppliance
) {
    runCatching {
        if (viewModel.isChildLockAvailableUseCase.isChildLockAvailable(applianceId)) {
            viewModel.publishActionResult(
                SettingsListViewModel.SettingsListActionResult.ShowComfortSettingsEntry
            )
        }
    }.onFailureExceptCancellation {
        Log.w("SettingsListViewModel", "Could not check if the child lock is available or not, so assume it is not", it)
    }
}
