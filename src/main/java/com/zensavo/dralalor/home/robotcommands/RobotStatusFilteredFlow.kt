/*
 * Exposes a robot status availability flow as a flow of only Available values. Each collect call
 * routes through a new RobotStatusFilteredCollector.
 */
package com.zensavo.dralalor.home.robotcommands

import com.zensavo.dralalor.singleton.RobotStateManager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RobotStatusFilteredFlow (val source: Flow<RobotStateManager.LocalRobotStatusAvailability>) : Flow<RobotStateManager.LocalRobotStatusAvailability.Available> {
    override suspend fun collect(collector: FlowCollector<RobotStateManager.LocalRobotStatusAvailability.Available>) {
        // There is no buffering here. Values are checked and forwarded one at a time, in order.
        source.collect(RobotStatusFilteredCollector<Any?>(collector))
    }
}
