/*
 * Resolves a test name by asking the repository's testCaseInitializer to create the test case for
 * the given id and reading its name, so a test case is created on every lookup.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestsRepository
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId

class GetTuyaRobotTestNameByIdUseCaseImpl(
    private val tuyaRobotTestsRepository: TuyaRobotTestsRepository
) : GetTuyaRobotTestNameByIdUseCase {

    override fun getTestNameById(tuyaRobotTestCaseId: TuyaRobotTestCaseId) =
        tuyaRobotTestsRepository.testCaseInitializer.createTestCase(tuyaRobotTestCaseId).name
}
