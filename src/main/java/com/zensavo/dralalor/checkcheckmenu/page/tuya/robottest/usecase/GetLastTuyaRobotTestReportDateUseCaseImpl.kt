package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestsRepository
import java.time.Instant

class GetLastTuyaRobotTestReportDateUseCaseImpl(
    private val tuyaRobotTestsRepository: TuyaRobotTestsRepository
) : GetLastTuyaRobotTestReportDateUseCase {
    /**
     * Passes the repository value through unchanged, including null.
     */
    override suspend fun getLastReportDate(): Instant? {
        return tuyaRobotTestsRepository.getLastReportDate()
    }
}
