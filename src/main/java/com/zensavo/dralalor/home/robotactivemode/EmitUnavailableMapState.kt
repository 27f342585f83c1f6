/*
 * Lets a map-state flow signal with one call that no map state can be given, by emitting the
 * Unavailable object.
 */
package com.zensavo.dralalor.home.robotactivemode

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper method to emit [CurrentMapState.Unavailable]
 */
internal suspend fun FlowCollector<CurrentMapState>.emitUnavailableMapState() {
    emit(CurrentMapState.Unavailable)
}
