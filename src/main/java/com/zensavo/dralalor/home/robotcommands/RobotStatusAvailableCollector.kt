/*
 * Forwards an Available status only when its charging state reports that the robot is in its
 * docking station.
 */
package com.zensavo.dralalor.home.robotcommands

import com.zensavo.dralalor.singleton.RobotStateManager
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the statuses of a robot sitting in its docking station.
class RobotStatusAvailableCollector(
    private val collector: FlowCollector<RobotStateManager.LocalRobotStatusAvailability.Available>,
) :
    FlowCollector<RobotStateManager.LocalRobotStatusAvailability> {
    override suspend fun emit(value: RobotStateManager.LocalRobotStatusAvailability) {
        // The cast is unchecked and throws on any other case, so upstream must drop non-Available
        // values first, as FilteredStatusFlow does.
        val availability =
            value as RobotStateManager.LocalRobotStatusAvailability.Available
        if (availability.robotStatus.chargingState.robotIsInItsDockingStation()) collector.emit(
            availability
        )
    }
}
