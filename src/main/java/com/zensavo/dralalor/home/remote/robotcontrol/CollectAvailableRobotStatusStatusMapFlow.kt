/*
 * Maps an Available-only flow to plain robot statuses by collecting upstream through the map
 * collector; in the pipeline it sits between the is-instance filter and the appliance filter.
 */
package com.zensavo.dralalor.home.remote.robotcontrol

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.singleton.RobotStateManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CollectAvailableRobotStatusStatusMapFlow(
    private val upstream: Flow<RobotStateManager.LocalRobotStatusAvailability.Available>
) : Flow<LocalRobotStatus> {

    override suspend fun collect(collector: FlowCollector<LocalRobotStatus>) {
        upstream.collect(CollectAvailableRobotStatusStatusMapCollector(collector))
    }
}
