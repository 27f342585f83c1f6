/*
 * Callback taking a list of test case ids; each invocation forwards the list unchanged to the view
 * model inside one StartTestsClicked intent.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestCheckCheckMenuUserIntent
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId

internal class TuyaRobotTestStartTestsAction(
    private val viewModel: TuyaRobotTestCheckCheckMenuViewModel,
) : Function1<List<TuyaRobotTestCaseId>, Unit> {
    /**
     * An empty list is passed through as is, since no check happens here.
     */
    override fun invoke(testCaseIds: List<TuyaRobotTestCaseId>) {
        viewModel.onUserIntent(TuyaRobotTestCheckCheckMenuUserIntent.StartTestsClicked(testCaseIds))
    }
}
