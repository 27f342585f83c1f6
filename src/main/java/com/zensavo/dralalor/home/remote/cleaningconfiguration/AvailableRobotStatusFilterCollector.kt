/*
 * Wraps a downstream collector and passes on only Available status values; every other
 * availability value is dropped without emitting anything.
 */
package com.zensavo.dralalor.home.remote.cleaningconfiguration

import com.zensavo.dralalor.singleton.RobotStateManager.LocalRobotStatusAvailability
import kotlinx.coroutines.flow.FlowCollector

class AvailableRobotStatusFilterCollector(
    private val collector: FlowCollector<LocalRobotStatusAvailability.Available>
) : FlowCollector<LocalRobotStatusAvailability> {

    override suspend fun emit(value: LocalRobotStatusAvailability) {
        if (value is LocalRobotStatusAvailability.Available) collector.emit(value)
    }
}
