/*
 * Turns a click on a test case row into a callback with no arguments that sends that case's testId
 * to onCaseClick, so each row has its own handler.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestCaseItem
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId

internal class TuyaRobotTestCaseClickLambda(
    private val onCaseClick: (TuyaRobotTestCaseId) -> Unit,
    private val item: TuyaRobotTestCaseItem
) : Function0<Unit> {
    override fun invoke() {
        onCaseClick(item.testId)
    }
}
