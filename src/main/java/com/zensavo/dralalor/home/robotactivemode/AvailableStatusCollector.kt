/*
 * Narrows a flow of robot status availability to its Available values by wrapping a downstream
 * collector and passing only those values on.
 */
package com.zensavo.dralalor.home.robotactivemode

import com.zensavo.dralalor.singleton.RobotStateManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector only emitting [RobotStateManager.LocalRobotStatusAvailability.Available]
 *
 * @property collector the flow collector
 */
internal class AvailableStatusCollector(private val collector: FlowCollector<RobotStateManager.LocalRobotStatusAvailability.Available>) :
    FlowCollector<RobotStateManager.LocalRobotStatusAvailability> {
    override suspend fun emit(value: RobotStateManager.LocalRobotStatusAvailability) {
        // Values that are not Available are dropped, so the wrapped collector never receives them.
        if (value is RobotStateManager.LocalRobotStatusAvailability.Available) {
            collector.emit(value)
        }
    }
}
