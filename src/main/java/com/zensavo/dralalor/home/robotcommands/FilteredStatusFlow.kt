/*
 * A flow that sends its upstream through FilteredStatusCollector, so collectors only see Available
 * statuses; each collect call starts a fresh collection of upstream.
 */
package com.zensavo.dralalor.home.robotcommands

import com.zensavo.dralalor.singleton.RobotStateManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredStatusFlow(private val upstream: Flow<RobotStateManager.LocalRobotStatusAvailability>) :
    Flow<RobotStateManager.LocalRobotStatusAvailability> {
    override suspend fun collect(collector: FlowCollector<RobotStateManager.LocalRobotStatusAvailability>) =
        upstream.collect(FilteredStatusCollector(collector))
}
