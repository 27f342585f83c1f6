/*
 * Narrows a stream of robot status availability to its Available values and drops every other
 * state; ObserveCurrentGyroMapIdFilter takes this as its source.
 */
package com.zensavo.dralalor.home.homeloaded

import com.zensavo.dralalor.singleton.RobotStateManager.LocalRobotStatusAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveCurrentGyroMapIdFilterIsInstance(private val source: Flow<LocalRobotStatusAvailability>) :
    Flow<LocalRobotStatusAvailability.Available> {
    override suspend fun collect(collector: FlowCollector<LocalRobotStatusAvailability.Available>) {
        source.collect {
            if (it is LocalRobotStatusAvailability.Available) {
                collector.emit(it)
            }
        }
    }
}
