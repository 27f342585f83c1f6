/*
 * Each collect starts a fresh upstream collection and unwraps every value the filter flow emits
 * into its LocalRobotStatus.
 */
package com.zensavo.dralalor.home.station

import com.zensavo.dralalor.beans.LocalRobotStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveRobotStatusMapFlow(
    val upstream: ObserveRobotStatusFilterFlow
) : Flow<LocalRobotStatus> {
    override suspend fun collect(collector: FlowCollector<LocalRobotStatus>) {
        upstream.collect(ObserveRobotStatusMapCollector(collector))
    }
}
