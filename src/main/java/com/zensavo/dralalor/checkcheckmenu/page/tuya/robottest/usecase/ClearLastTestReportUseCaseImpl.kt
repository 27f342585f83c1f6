/*
 * Clears the last test report by passing the call straight to the repository, adding no checks or
 * state of its own.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestsRepository

class ClearLastTestReportUseCaseImpl (
    private val tuyaRobotTestsRepository: TuyaRobotTestsRepository
) : ClearLastTestReportUseCase {
    override suspend fun clearLastTestReport() {
        tuyaRobotTestsRepository.clearLastTestReport()
    }
}
