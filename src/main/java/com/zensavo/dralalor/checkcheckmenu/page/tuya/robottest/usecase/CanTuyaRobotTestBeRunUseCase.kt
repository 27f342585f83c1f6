/*
 * Declares a suspending check of whether the robot test with a given identifier can run.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId

interface CanTuyaRobotTestBeRunUseCase {
    suspend fun canBeRun(testId: TuyaRobotTestCaseId): Boolean
}
