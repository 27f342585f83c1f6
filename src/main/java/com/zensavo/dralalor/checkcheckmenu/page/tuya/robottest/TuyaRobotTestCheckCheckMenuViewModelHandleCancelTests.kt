/*
 * Stops a test run from the view model: cancels the current test job, clears the running flag,
 * then publishes results that hide the dialog, mark all test cases NOT_LAUNCHED and re-enable test
 * selection.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuViewModel.TuyaRobotTestCheckCheckMenuActionResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.extension.onFailureExceptCancellation

import timber.log.Timber

internal suspend fun TuyaRobotTestCheckCheckMenuViewModel.handleCancelTests() {
    runCatching {
        // A null job skips the cancel, and the state reset below still runs.
        testJob?.cancel()
        isRunningState.emit(false)

        Timber.d("TuyaRobotTestCheckCheckMenuViewModel # Test execution cancelled")

        publishActionResult(TuyaRobotTestCheckCheckMenuActionResult.Dialog.HideDialog)

        publishActionResult(TuyaRobotTestCheckCheckMenuActionResult.UpdateAllTestCasesState(TuyaRobotTestState.NOT_LAUNCHED))

        publishActionResult(TuyaRobotTestCheckCheckMenuActionResult.EnableTestSelection)
    }.onFailureExceptCancellation {
        // Do nothing
    }
}
