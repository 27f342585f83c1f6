/*
 * Passes each GyroStateChanged from the source through ignoreStaleResult together with the fixed
 * mapKey, and emits whatever that returns as a HomeCurrentMapActionResult.
 */
package com.zensavo.dralalor.home.homecurrentmap

import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapViewModel.HomeCurrentMapActionResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GyroStateChangedFlow(
    private val source: Flow<HomeCurrentMapActionResult.GyroStateChanged>,
    private val producer: HomeCurrentMapObservationActionResultProducer,
    private val mapKey: String
) : Flow<HomeCurrentMapActionResult> {
    override suspend fun collect(collector: FlowCollector<HomeCurrentMapActionResult>) {
        // Emission is one result per source item, in source order, and errors or cancellation of
        // the source propagate through collect.
        source.collect { gyroStateChanged ->
            collector.emit(HomeCurrentMapObservationActionResultProducer.ignoreStaleResult(producer, gyroStateChanged, mapKey))
        }
    }
}
