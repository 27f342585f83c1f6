/*
 * Maps the alert of each available robot status to an error-toast result and publishes it; when
 * the view model returns null for an alert, nothing is published.
 */
package com.zensavo.dralalor.home

import com.zensavo.dralalor.singleton.RobotStateManager
import kotlinx.coroutines.flow.FlowCollector

internal class RobotStatusCollector(private val viewModel: HomeViewModel) :
    FlowCollector<RobotStateManager.LocalRobotStatusAvailability.Available> {
    override suspend fun emit(value: RobotStateManager.LocalRobotStatusAvailability.Available) {
        viewModel.toErrorToastActionResult(value.robotStatus.alert)?.let(viewModel::publishActionResult)
    }
}
