/*
 * Presents an availability flow as a flow of only Available values: each collect subscribes
 * upstream, wrapping the caller's collector in the filter collector.
 */
package com.zensavo.dralalor.home.remote.cleaningconfiguration

import com.zensavo.dralalor.singleton.RobotStateManager.LocalRobotStatusAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AvailableRobotStatusFilterFlow(
    val upstream: Flow<LocalRobotStatusAvailability>
) : Flow<LocalRobotStatusAvailability.Available> {

    override suspend fun collect(collector: FlowCollector<LocalRobotStatusAvailability.Available>) {
        upstream.collect(AvailableRobotStatusFilterCollector(collector))
    }
}
