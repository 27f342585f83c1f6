/*
 * Wraps a downstream collector and forwards each status only when it is the Available case,
 * dropping every other availability value without emitting anything downstream.
 */
package com.zensavo.dralalor.home.robotcommands

import com.zensavo.dralalor.singleton.RobotStateManager
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the statuses that are available.
class FilteredStatusCollector(private val collector: FlowCollector<RobotStateManager.LocalRobotStatusAvailability>) :
    FlowCollector<RobotStateManager.LocalRobotStatusAvailability> {
    override suspend fun emit(value: RobotStateManager.LocalRobotStatusAvailability) =
        if (value is RobotStateManager.LocalRobotStatusAvailability.Available) collector.emit(
            value
        ) else Unit
}
