/*
 * Declares a suspending lookup of the last test report's date, which is null when absent.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase

import java.time.Instant

interface GetLastTuyaRobotTestReportDateUseCase {
    suspend fun getLastReportDate(): Instant?
}
