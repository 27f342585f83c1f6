/*
 * Wraps another collector and passes on only values of the Available type, dropping every other
 * emitted value.
 */
package com.zensavo.dralalor.home.station

import com.zensavo.dralalor.singleton.RobotStateManager
import kotlinx.coroutines.flow.FlowCollector

class RobotStatusAvailableFilter(private val function: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is RobotStateManager.LocalRobotStatusAvailability.Available) {
            function.emit(value)
        }
    }
}
