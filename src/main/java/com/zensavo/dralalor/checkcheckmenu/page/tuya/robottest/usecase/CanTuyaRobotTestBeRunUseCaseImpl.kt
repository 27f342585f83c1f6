/*
 * Decides whether a test can run by building a test case for the identifier through the
 * repository's initializer and returning that test case's own support answer.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestsRepository
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId

class CanTuyaRobotTestBeRunUseCaseImpl(
    private val tuyaRobotTestsRepository: TuyaRobotTestsRepository
) : CanTuyaRobotTestBeRunUseCase {
    override suspend fun canBeRun(testId: TuyaRobotTestCaseId): Boolean {
        val tuyaTestCase = tuyaRobotTestsRepository.testCaseInitializer.createTestCase(testId)
        return tuyaTestCase.isSupported()
    }
}
