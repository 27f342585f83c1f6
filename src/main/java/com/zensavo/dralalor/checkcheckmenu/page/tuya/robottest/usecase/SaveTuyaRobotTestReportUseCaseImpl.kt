/*
 * Suspends until the repository's saveTestResults returns, so callers must invoke it from a
 * coroutine; it adds no error handling of its own.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestsRepository

class SaveTuyaRobotTestReportUseCaseImpl(
    private val tuyaRobotTestsRepository: TuyaRobotTestsRepository
) : SaveTuyaRobotTestReportUseCase {

    override suspend fun invoke() {
        tuyaRobotTestsRepository.saveTestResults()
    }
}
