/*
 * Serves as the map step after the filter: each Available value is unwrapped, and only its robot
 * status is emitted to the wrapped collector.
 */
package com.zensavo.dralalor.home.remote.cleaningconfiguration

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.singleton.RobotStateManager.LocalRobotStatusAvailability
import kotlinx.coroutines.flow.FlowCollector

class AvailableRobotStatusMapCollector(
    private val collector: FlowCollector<LocalRobotStatus>
) : FlowCollector<LocalRobotStatusAvailability.Available> {

    override suspend fun emit(
        value: LocalRobotStatusAvailability.Available
    ) {
        collector.emit(value.robotStatus)
    }
}
