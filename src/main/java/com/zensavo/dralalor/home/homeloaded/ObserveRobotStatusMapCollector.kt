/*
 * Mapping stage that unwraps each Available value into its LocalRobotStatus and forwards it
 * downstream.
 */
package com.zensavo.dralalor.home.homeloaded

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.singleton.RobotStateManager

import kotlinx.coroutines.flow.FlowCollector

class ObserveRobotStatusMapCollector(val downstream: FlowCollector<LocalRobotStatus>) : FlowCollector<RobotStateManager.LocalRobotStatusAvailability.Available> {
    override suspend fun emit(value: RobotStateManager.LocalRobotStatusAvailability.Available) {
        // Each input produces exactly one emission, because nothing is filtered at this stage.
        value.robotStatus.let {
            downstream.emit(it)
        }
    }
}
