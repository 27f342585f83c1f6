/*
 * Handles an error by emitting CurrentMapState.Unavailable to the given collector. The emitted
 * value is the same whatever the throwable.
 */
package com.zensavo.dralalor.home

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import kotlinx.coroutines.flow.FlowCollector

internal class UnavailableMapStateErrorCollector {
    suspend operator fun invoke(collector: FlowCollector<CurrentMapState>, error: Throwable) {
        collector.emit(CurrentMapState.Unavailable)
    }
}
