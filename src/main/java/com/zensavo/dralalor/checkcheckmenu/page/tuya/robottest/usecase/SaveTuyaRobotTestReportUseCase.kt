/*
 * Suspending contract for saving the current robot test results.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase

interface SaveTuyaRobotTestReportUseCase {
    suspend operator fun invoke()
}
