/*
 * Flow that turns Available values from its source into plain LocalRobotStatus values; its source
 * type matches what the filter flow emits.
 */
package com.zensavo.dralalor.home.homeloaded

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.singleton.RobotStateManager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveRobotStatusMapFlow(val source: Flow<RobotStateManager.LocalRobotStatusAvailability.Available>) : Flow<LocalRobotStatus> {
    override suspend fun collect(collector: FlowCollector<LocalRobotStatus>) {
        // Emissions from the source pass through a new mapping collector on each collect call.
        source.collect(ObserveRobotStatusMapCollector(downstream = collector))
    }
}
