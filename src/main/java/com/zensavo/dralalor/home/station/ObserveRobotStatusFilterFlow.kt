package com.zensavo.dralalor.home.station

import com.zensavo.dralalor.singleton.RobotStateManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the upstream so each value passes through RobotStatusAvailableFilter before
 * reaching the caller's collector.
 */
class ObserveRobotStatusFilterFlow(
    val upstream: Flow<RobotStateManager.LocalRobotStatusAvailability>
) : Flow<RobotStateManager.LocalRobotStatusAvailability> {
    override suspend fun collect(collector: FlowCollector<RobotStateManager.LocalRobotStatusAvailability>) {
        @Suppress("UNCHECKED_CAST")
        upstream.collect(RobotStatusAvailableFilter(collector as FlowCollector<Any?>))
    }
}
