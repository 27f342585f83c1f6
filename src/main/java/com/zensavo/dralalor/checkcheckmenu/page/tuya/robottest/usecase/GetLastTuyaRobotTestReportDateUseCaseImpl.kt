package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestsRepository
import java.time.Instant

class GetLastTuyaRobotTestReportDateUseCaseImpl(
    private val tuyaRobotTestsRepository: TuyaRobotTestsRepository
) : GetLastTuyaRobotTestReportDateUseCase {
    /**
     * The stored ISO-8601 date of the last report; null when none is saved.
     */
    override suspend fun getLastReportDate(): Instant? {
        return tuyaRobotTestsRepository.getLastReportDate()?.takeIf { it.isNotEmpty() }?.let(Instant::parse)
    }
}
