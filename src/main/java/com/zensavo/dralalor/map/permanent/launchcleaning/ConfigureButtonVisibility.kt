/*
 * Works out whether the configure button can be shown and publishes that answer as an action
 * result on the view model.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning

import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.maintenance.MaintenanceCallbacks
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningViewModel.MapLaunchCleaningActionResult

internal suspend fun MapLaunchCleaningViewModel.updateConfigureButtonVisibility() = runCatching {
    // Any exception from this check or from publishing is caught by runCatching and passed to the
    // failure handler chained below.
    val result = canConfigureButtonBeShown()
    publishActionResult(MapLaunchCleaningActionResult.ConfigureButtonVisibilityChanged(result))
}.onFailureExceptCancellation { MaintenanceCallbacks(20)(it) }
