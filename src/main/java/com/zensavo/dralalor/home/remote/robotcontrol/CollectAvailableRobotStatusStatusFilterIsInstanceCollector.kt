/*
 * Keeps only the Available variant of local robot status availability, passing each such value
 * downstream with its narrowed type and dropping all others.
 */
package com.zensavo.dralalor.home.remote.robotcontrol

import com.zensavo.dralalor.singleton.RobotStateManager
import kotlinx.coroutines.flow.FlowCollector

internal class CollectAvailableRobotStatusStatusFilterIsInstanceCollector(
    private val downstream: FlowCollector<RobotStateManager.LocalRobotStatusAvailability.Available>
) : FlowCollector<RobotStateManager.LocalRobotStatusAvailability> {

    override suspend fun emit(value: RobotStateManager.LocalRobotStatusAvailability) {
        if (value is RobotStateManager.LocalRobotStatusAvailability.Available) {
            downstream.emit(value)
        }
    }
}
