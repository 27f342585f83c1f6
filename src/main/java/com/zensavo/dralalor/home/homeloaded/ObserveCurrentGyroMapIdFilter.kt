/*
 * Passes on only those available robot statuses whose iotApplianceId equals the gyroMapId given at
 * construction, and drops all others.
 */
package com.zensavo.dralalor.home.homeloaded

import com.zensavo.dralalor.singleton.RobotStateManager.LocalRobotStatusAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveCurrentGyroMapIdFilter(
    private val source: ObserveCurrentGyroMapIdFilterIsInstance,
    private val gyroMapId : String,
) : Flow<LocalRobotStatusAvailability.Available> {
    override suspend fun collect(collector: FlowCollector<LocalRobotStatusAvailability.Available>) {
        source.collect {
            val available = it
            // Emission happens inside the source's collector, so a slow downstream collector holds
            // up the source.
            if (available.robotStatus.iotApplianceId == gyroMapId) { collector.emit(available) }
        }
    }
}
