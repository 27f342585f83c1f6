/*
 * Forwards each action result emitted into this collector straight to the view model's
 * publishActionResult, so collecting any result flow with it republishes every value.
 */
package com.zensavo.dralalor.home.robotactivemode

import com.zensavo.dralalor.home.robotactivemode.HomeRobotActiveModeBlockViewModel.RobotActiveModeActionResult
import kotlinx.coroutines.flow.FlowCollector

private class ActionResultCollector(
    private val viewModel: HomeRobotActiveModeBlockViewModel,
) : FlowCollector<RobotActiveModeActionResult> {
    override suspend fun emit(value: RobotActiveModeActionResult) {
        viewModel.publishActionResult(value)
    }
}
