/*
 * Declares running a list of robot tests as a flow that reports progress as pairs of test
 * identifier and result.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import kotlinx.coroutines.flow.Flow

interface ExecuteTuyaRobotTestsUseCase {
    fun execute(testIds: List<TuyaRobotTestCaseId>): Flow<Pair<TuyaRobotTestCaseId, TuyaRobotTestCaseResult>>
}
