/*
 * Callback taking one test case id; each invocation sends a TestCaseToggled intent for that id, so
 * UI rows can toggle a case without holding the view model.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestCheckCheckMenuUserIntent
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId

internal class TuyaRobotTestToggleTestCaseAction(
    private val viewModel: TuyaRobotTestCheckCheckMenuViewModel,
) : Function1<TuyaRobotTestCaseId, Unit> {
    override fun invoke(testCaseId: TuyaRobotTestCaseId) {
        viewModel.onUserIntent(TuyaRobotTestCheckCheckMenuUserIntent.TestCaseToggled(testCaseId))
    }
}
