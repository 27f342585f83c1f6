/*
 * Maps each Available wrapper to its robotStatus before emitting it. This is the second stage of
 * the robot status pipeline, after the filter.
 */
package com.zensavo.dralalor.home.robotcommands

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.singleton.RobotStateManager

import kotlinx.coroutines.flow.FlowCollector

class RobotStatusMappedCollector<in T>(val downstream: FlowCollector<LocalRobotStatus>): FlowCollector<RobotStateManager.LocalRobotStatusAvailability.Available> {
    override suspend fun emit(value: RobotStateManager.LocalRobotStatusAvailability.Available) {
        downstream.emit(value.robotStatus)
    }
}
