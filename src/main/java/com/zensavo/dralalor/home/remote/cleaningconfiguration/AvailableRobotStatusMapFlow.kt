/*
 * Collecting this flow collects the filter flow through a map collector, so callers receive robot
 * statuses taken only from Available values.
 */
package com.zensavo.dralalor.home.remote.cleaningconfiguration

import com.zensavo.dralalor.beans.LocalRobotStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AvailableRobotStatusMapFlow(
    val upstream: AvailableRobotStatusFilterFlow
) : Flow<LocalRobotStatus> {

    override suspend fun collect(
        collector: FlowCollector<LocalRobotStatus>
    ) {
        upstream.collect(AvailableRobotStatusMapCollector(collector))
    }
}
