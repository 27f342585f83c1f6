/*
 * Declares an invoke operator that returns a mutable list of robot test identifiers.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId

interface GetRobotTestBatchWithMapUseCase {
    operator fun invoke(): ArrayList<TuyaRobotTestCaseId>
}
