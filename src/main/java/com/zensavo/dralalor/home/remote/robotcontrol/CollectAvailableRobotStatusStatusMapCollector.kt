/*
 * Unwraps each Available robot status availability into its robot status and forwards it; nothing
 * is filtered, so every value received yields exactly one emission.
 */
package com.zensavo.dralalor.home.remote.robotcontrol

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.singleton.RobotStateManager
import kotlinx.coroutines.flow.FlowCollector

internal class CollectAvailableRobotStatusStatusMapCollector(
    private val downstream: FlowCollector<LocalRobotStatus>
) : FlowCollector<RobotStateManager.LocalRobotStatusAvailability.Available> {

    override suspend fun emit(value: RobotStateManager.LocalRobotStatusAvailability.Available) {
        downstream.emit(value.robotStatus)
    }
}
