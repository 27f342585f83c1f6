/*
 * Collects the permanent-map stream and publishes only the number of maps on each emission, so
 * listeners see the current total.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning

import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningViewModel.MapLaunchCleaningActionResult
import kotlinx.coroutines.flow.collect

internal suspend fun MapLaunchCleaningViewModel.observeAllMaps() = runCatching {
    // collect suspends until the stream ends, keeping the caller's coroutine here; failures go to
    // the error handler chained below.
    observePermanentMaps().collect { maps ->
        publishActionResult(MapLaunchCleaningActionResult.AllMapsLoaded(mapsSize = maps.size))
    }
}.onFailureExceptCancellation(MapLaunchCleaningErrorHandler(this, 0))
