/*
 * Turns the RxJava map-state stream into a flow and passes each state to handleCurrentMapState
 * until the stream ends.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.rx2.asFlow

internal suspend fun MapLaunchCleaningViewModel.observeCurrentMapState() =
        currentMapsDataSource.mapStateUpdates.asFlow().collect { mapState ->
            handleCurrentMapState(mapState)
        }
