/*
 * Wraps an appliance availability flow so that each collect call collects the upstream again
 * through a filtering collector and yields only Available values. Nothing runs until collect is
 * called.
 */
package com.zensavo.dralalor.home.robotcommands

import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CurrentMapStateFilterFlow(private val upstream: Flow<AspiIotApplianceAvailability>) :
    Flow<AspiIotApplianceAvailability.Available> {

    override suspend fun collect(collector: FlowCollector<AspiIotApplianceAvailability.Available>) {
        upstream.collect(CurrentMapStateFilterCollector<AspiIotApplianceAvailability>(collector))
    }
}
