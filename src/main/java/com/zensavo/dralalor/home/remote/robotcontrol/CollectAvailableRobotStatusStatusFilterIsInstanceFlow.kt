/*
 * Each collect call subscribes to upstream with a new status is-instance collector, so only
 * Available robot status availability values reach the caller, unchanged and in order.
 */
package com.zensavo.dralalor.home.remote.robotcontrol

import com.zensavo.dralalor.singleton.RobotStateManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CollectAvailableRobotStatusStatusFilterIsInstanceFlow(
    private val upstream: Flow<RobotStateManager.LocalRobotStatusAvailability>
) : Flow<RobotStateManager.LocalRobotStatusAvailability.Available> {

    override suspend fun collect(collector: FlowCollector<RobotStateManager.LocalRobotStatusAvailability.Available>) {
        upstream.collect(CollectAvailableRobotStatusStatusFilterIsInstanceCollector(collector))
    }
}
