/*
 * Chains FilteredStatusFlow into RobotStatusAvailableCollector to produce only Available statuses
 * of a docked robot; requiring FilteredStatusFlow here keeps the collector's cast from seeing
 * another case.
 */
package com.zensavo.dralalor.home.robotcommands

import com.zensavo.dralalor.singleton.RobotStateManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RobotStatusAvailableFlow(private val upstream: FilteredStatusFlow) :
    Flow<RobotStateManager.LocalRobotStatusAvailability.Available> {
    override suspend fun collect(collector: FlowCollector<RobotStateManager.LocalRobotStatusAvailability.Available>) =
        upstream.collect(RobotStatusAvailableCollector(collector))
}
