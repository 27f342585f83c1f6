/*
 * Maps a robot test case id to its test name as a String.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId

interface GetTuyaRobotTestNameByIdUseCase {
    fun getTestNameById(tuyaRobotTestCaseId: TuyaRobotTestCaseId): String
}
