/*
 * Returns the repository's own updates flow rather than a wrapper, so every collector shares it
 * and, since it is mutable, could also emit into it.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestsRepository

class ObserveTuyaRobotTestReportSavedUseCaseImpl(
    private val tuyaRobotTestsRepository: TuyaRobotTestsRepository
) : ObserveTuyaRobotTestReportSavedUseCase {

    override fun invoke() = tuyaRobotTestsRepository.updates
}
