/*
 * Flow collector that hands every result it receives to the view model's publishActionResult, so
 * result flows can be collected straight into the view model.
 */
package com.zensavo.dralalor.home.remote.robotcontrol

import com.zensavo.dralalor.home.remote.robotcontrol.RemoteRobotControlViewModel.RemoteRobotControlActionResult
import kotlinx.coroutines.flow.FlowCollector

class PublishResultCollector(private val viewModel: RemoteRobotControlViewModel) : FlowCollector<RemoteRobotControlActionResult> {
    override suspend fun emit(value: RemoteRobotControlActionResult) {
        viewModel.publishActionResult(value)
    }
}
