/*
 * Forwards only Available robot status values to the downstream collector and skips any other
 * LocalRobotStatusAvailability value silently. RobotStatusFilteredFlow installs it for each
 * collection.
 */
package com.zensavo.dralalor.home.robotcommands

import com.zensavo.dralalor.singleton.RobotStateManager

import kotlinx.coroutines.flow.FlowCollector

class RobotStatusFilteredCollector<in T>(val downstream: FlowCollector<RobotStateManager.LocalRobotStatusAvailability.Available>): FlowCollector<RobotStateManager.LocalRobotStatusAvailability> {
    override suspend fun emit(value: RobotStateManager.LocalRobotStatusAvailability) {
        if (value is RobotStateManager.LocalRobotStatusAvailability.Available) {
            // This emit suspends until the downstream collector has handled the value, so the
            // upstream waits for the consumer.
            downstream.emit(value)
        }
    }
}
