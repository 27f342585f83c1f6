/*
 * Maps each filtered available status to its robot's current gyro map id, which may be null.
 */
package com.zensavo.dralalor.home.homeloaded

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveCurrentGyroMapIdMap(private val source: ObserveCurrentGyroMapIdFilter) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect { collector.emit(it.robotStatus.currentGyroMapId) }
    }
}
