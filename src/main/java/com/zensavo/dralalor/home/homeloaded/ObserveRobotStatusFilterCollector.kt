/*
 * Filtering stage for a robot-availability flow: only Available values reach the wrapped
 * downstream collector.
 */
package com.zensavo.dralalor.home.homeloaded

import com.zensavo.dralalor.singleton.RobotStateManager

import kotlinx.coroutines.flow.FlowCollector

class ObserveRobotStatusFilterCollector(val downstream: FlowCollector<RobotStateManager.LocalRobotStatusAvailability.Available>) : FlowCollector<RobotStateManager.LocalRobotStatusAvailability> {
    override suspend fun emit(value: RobotStateManager.LocalRobotStatusAvailability) {
        // Any other availability state is dropped without an emission, so downstream may receive
        // nothing at all.
        if (value is RobotStateManager.LocalRobotStatusAvailability.Available) {
            downstream.emit(value)
        }
    }
}
