/*
 * Connects a flow of action results to the view model so it can collect them directly.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

import kotlinx.coroutines.flow.FlowCollector

// Forwards each emitted action result to the view model.
internal class TestResultCollector(
    private val viewModel: TuyaRobotTestCheckCheckMenuViewModel
) : FlowCollector<TuyaRobotTestCheckCheckMenuViewModel.TuyaRobotTestCheckCheckMenuActionResult> {

    /**
     * The flow does not emit its next result until this call, and publishActionResult inside it,
     * returns.
     */
    override suspend fun emit(value: TuyaRobotTestCheckCheckMenuViewModel.TuyaRobotTestCheckCheckMenuActionResult) {
        viewModel.publishActionResult(value)
    }
}
