/*
 * Turns the Rx robot-status availability stream into a flow, drops consecutive equal values and
 * any non-available state, and hands each available status to RobotStatusCollector.
 */
package com.zensavo.dralalor.home

import com.zensavo.dralalor.singleton.RobotStateManager
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.rx2.asFlow

internal suspend fun HomeViewModel.observeRobotStatusAlerts() {
    robotStateDataSource.robotStatusAvailabilityUpdates()
        .asFlow()
        .distinctUntilChanged()
        .filterIsInstance<RobotStateManager.LocalRobotStatusAvailability.Available>()
        .collect(RobotStatusCollector(this))
}
