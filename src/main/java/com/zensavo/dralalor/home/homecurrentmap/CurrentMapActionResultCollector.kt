/*
 * Casts each untyped upstream value to a current-map action result and forwards it after the
 * producer's stale-result check for this map key.
 */
package com.zensavo.dralalor.home.homecurrentmap

import kotlinx.coroutines.flow.FlowCollector

class CurrentMapActionResultCollector(
    private val collector: FlowCollector<HomeCurrentMapViewModel.HomeCurrentMapActionResult>,
    private val producer: HomeCurrentMapObservationActionResultProducer,
    private val mapKey: String
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value of any other type throws ClassCastException here, which ends the collection.
        val next = value as HomeCurrentMapViewModel.HomeCurrentMapActionResult
        collector.emit(HomeCurrentMapObservationActionResultProducer.ignoreStaleResult(producer, next, mapKey))
    }
}
