package com.zensavo.dralalor.home.homeloaded

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Narrows the source flow to its Available emissions.
internal class AvailableApplianceFlow(
    private val source: Flow<Any?>,
) : Flow<Any?> {
    /**
     * Each collection wraps the given collector in a fresh filter, so the source is re-collected
     * per collector.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(AvailableApplianceFilter(collector))
    }
}
