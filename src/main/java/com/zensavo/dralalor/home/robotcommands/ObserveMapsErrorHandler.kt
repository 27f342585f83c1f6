/*
 * Logs an error raised while observing permanent maps, then emits an empty map list to the given
 * collector, so downstream receives a list with no saved maps.
 */
package com.zensavo.dralalor.home.robotcommands

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

private class ObserveMapsErrorHandler {

    suspend operator fun invoke(collector: FlowCollector<List<PolygonGlobalMap>>, error: Throwable) {
        Timber.e("RobotCommands # An error occurred while observing permanent maps: $error")
        collector.emit(emptyList())
    }
}
