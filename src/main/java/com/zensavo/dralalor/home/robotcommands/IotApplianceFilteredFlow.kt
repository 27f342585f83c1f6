/*
 * Wraps an availability flow so that collecting it yields only Available values. Filtering is lazy
 * and starts again on each collect call.
 */
package com.zensavo.dralalor.home.robotcommands

import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IotApplianceFilteredFlow(
    val source: Flow<AspiIotApplianceAvailability>
) : Flow<AspiIotApplianceAvailability.Available> {
    override suspend fun collect(collector: FlowCollector<AspiIotApplianceAvailability.Available>) {
        // This call returns only after the source flow completes or throws. Each value passes
        // through the filter in source order.
        source.collect(IotApplianceFilteredCollector<Any?>(collector))
    }
}
