/*
 * Collecting this flow collects the upstream availability flow through the is-instance collector,
 * so downstream sees only Available values, unchanged and in upstream order.
 */
package com.zensavo.dralalor.home.remote.robotcontrol

import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CollectAvailableRobotStatusAvailabilityFilterIsInstanceFlow(
    private val upstream: Flow<AspiIotApplianceAvailability>
) : Flow<AspiIotApplianceAvailability.Available> {

    override suspend fun collect(collector: FlowCollector<AspiIotApplianceAvailability.Available>) {
        upstream.collect(CollectAvailableRobotStatusAvailabilityFilterIsInstanceCollector(collector))
    }
}
