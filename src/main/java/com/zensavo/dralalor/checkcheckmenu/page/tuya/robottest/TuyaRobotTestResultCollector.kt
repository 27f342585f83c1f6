/*
 * Forwards test case results to the view model. Each emitted value is cast to a pair of test case
 * id and result, then republished as an UpdateTestCaseState action carrying the id, state and
 * detail.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuViewModel.TuyaRobotTestCheckCheckMenuActionResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import kotlinx.coroutines.flow.FlowCollector

internal class TuyaRobotTestResultCollector(
    private val viewModel: TuyaRobotTestCheckCheckMenuViewModel
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // Only the Pair type is checked at runtime; its element types are erased, so a wrong element
    // type surfaces only when id or result is used.
    val (id, result) = value as Pair<TuyaRobotTestCaseId, TuyaRobotTestCaseResult>
    viewModel.publishActionResult(
        /* actionResult = */
        TuyaRobotTestCheckCheckMenuActionResult.UpdateTestCaseState(
            /* id = */ id,
            /* state = */ result.state,
            /* detail = */ result.detail,
        )
    )
  }
}
