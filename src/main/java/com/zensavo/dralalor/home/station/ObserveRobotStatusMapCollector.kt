/*
 * Casts each incoming value to the Available case and forwards its robotStatus downstream, so any
 * other value would make the cast throw.
 */
package com.zensavo.dralalor.home.station

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.singleton.RobotStateManager
import kotlinx.coroutines.flow.FlowCollector

class ObserveRobotStatusMapCollector<T>(
    private val downstream: FlowCollector<LocalRobotStatus>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(
            (value as RobotStateManager.LocalRobotStatusAvailability.Available).robotStatus
        )
    }
}
