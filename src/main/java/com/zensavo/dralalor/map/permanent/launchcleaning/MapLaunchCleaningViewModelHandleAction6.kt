package com.zensavo.dralalor.map.permanent.launchcleaning

import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningViewModel.MapLaunchCleaningActionResult.ConfigureButtonVisibilityChanged
import timber.log.Timber

@Suppress("MagicNumber")
private suspend fun MapLaunchCleaningViewModel.handleAction() {
    // A failure is only logged and no visibility result is published, so the button keeps its
    // previous state.
    runCatching {
        val canConfigureButtonBeShown = canConfigureButtonBeShown()
        publishActionResult(ConfigureButtonVisibilityChanged(canConfigureButtonBeShown))
    }.onFailureExceptCancellation(Timber::e)
}
