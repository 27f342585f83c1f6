/*
 * Wraps an untyped upstream flow as a flow of current-map action results, and does nothing until
 * it is collected.
 */
package com.zensavo.dralalor.home.homecurrentmap

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CurrentMapActionResultFlow(
    private val upstream: Flow<Any?>,
    private val producer: HomeCurrentMapObservationActionResultProducer,
    private val mapKey: String
) : Flow<HomeCurrentMapViewModel.HomeCurrentMapActionResult> {
    override suspend fun collect(collector: FlowCollector<HomeCurrentMapViewModel.HomeCurrentMapActionResult>) {
        // Each collect subscribes once to the upstream with a new adapter that shares the same
        // producer and map key.
        upstream.collect(CurrentMapActionResultCollector(collector, producer, mapKey))
    }
}
