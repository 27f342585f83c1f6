/*
 * Declares a suspending operation that clears the last saved test report.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase

interface ClearLastTestReportUseCase {
    suspend fun clearLastTestReport()
}
