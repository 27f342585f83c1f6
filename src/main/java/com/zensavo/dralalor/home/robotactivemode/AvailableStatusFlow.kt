package com.zensavo.dralalor.home.robotactivemode

import com.zensavo.dralalor.singleton.RobotStateManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow only returning the [RobotStateManager.LocalRobotStatusAvailability.Available] values of [flow]
 *
 * @property flow the flow returning [RobotStateManager.LocalRobotStatusAvailability]
 */
private class AvailableStatusFlow(private val flow: Flow<RobotStateManager.LocalRobotStatusAvailability>) :
    Flow<RobotStateManager.LocalRobotStatusAvailability.Available> {
    /**
     * Unavailable values are dropped without ending the flow; collection lasts as long as the
     * upstream flow does.
     */
    override suspend fun collect(collector: FlowCollector<RobotStateManager.LocalRobotStatusAvailability.Available>) {
        flow.collect(AvailableStatusCollector(collector))
    }
}
