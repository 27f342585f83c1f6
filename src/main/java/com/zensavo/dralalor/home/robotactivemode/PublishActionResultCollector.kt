package com.zensavo.dralalor.home.robotactivemode

import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] implementation used in order to publish [HomeRobotActiveModeBlockViewModel.RobotActiveModeActionResult.UpdateRobotActiveMode].
 *
 * @property viewModel the related view model
 */
private class PublishActionResultCollector(private val viewModel: HomeRobotActiveModeBlockViewModel) :
    FlowCollector<HomeRobotActiveModeBlockViewModel.RobotActiveModeActionResult> {
    /**
     * Each emitted result is published straight to the view model, and emission suspends until
     * publishing returns.
     */
    override suspend fun emit(value: HomeRobotActiveModeBlockViewModel.RobotActiveModeActionResult) {
        viewModel.publishActionResult(value)
    }
}
