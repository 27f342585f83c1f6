/*
 * Resets the robot test menu after its last test report is erased: the stored report is cleared
 * first, then every test case goes back to NOT_LAUNCHED, selection is re-enabled and a
 * confirmation toast is requested.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

import com.zensavo.dralalor.LogMessages
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.extension.onFailureExceptCancellation

import timber.log.Timber

internal suspend fun TuyaRobotTestCheckCheckMenuViewModel.resetAfterClearingTestReport() {
    runCatching {
        clearLastTestReport.clearLastTestReport()

        // These publishes run only after clearLastTestReport returns normally, so a failed clear
        // leaves the screen state unchanged and only logs the error.
        publishActionResult(
            TuyaRobotTestCheckCheckMenuViewModel.TuyaRobotTestCheckCheckMenuActionResult.UpdateAllTestCasesState(
                testCaseState = TuyaRobotTestState.NOT_LAUNCHED
            )
        )
        publishActionResult(TuyaRobotTestCheckCheckMenuViewModel.TuyaRobotTestCheckCheckMenuActionResult.EnableTestSelection)
        publishEvent(TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestCheckCheckMenuEvent.ShowClearTestReportToast)
    }.onFailureExceptCancellation {
        Timber.e(LogMessages.concat("TuyaRobotTestCheckCheckMenuViewModel # Error while clearing last test report: ", it))
    }
}
