/*
 * Flow that yields only the Available robot statuses of its source by collecting the source
 * through the filter collector.
 */
package com.zensavo.dralalor.home.homeloaded

import com.zensavo.dralalor.singleton.RobotStateManager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveRobotStatusFilterFlow(val source: Flow<RobotStateManager.LocalRobotStatusAvailability>) : Flow<RobotStateManager.LocalRobotStatusAvailability.Available> {
    override suspend fun collect(collector: FlowCollector<RobotStateManager.LocalRobotStatusAvailability.Available>) {
        // Every collect call collects the source again, wrapping the caller's collector in a new
        // filter collector.
        source.collect(ObserveRobotStatusFilterCollector(downstream = collector))
    }
}
