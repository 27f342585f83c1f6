package com.zensavo.dralalor.home.robotactivemode

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

/**
 * Emits cleaning task availability only while the robot is in a cleaning session (enabled); each
 * new value of enabled cancels the previous subscription.
 */
internal fun HomeRobotActiveModeBlockViewModel.cleaningTaskFlow(enabled: Flow<Boolean>): Flow<Any?> =
    enabled.flatMapLatest { hasStartedLastCleaning ->
        if (hasStartedLastCleaning) {
            robotStateDataSource.cleaningTaskAvailabilityRelay
                .asFlow()
                .map { it }
        } else {
            // A single null clears any previous availability when disabled.
            flowOf(null)
        }
    }
