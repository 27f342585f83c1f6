package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuViewModel.TuyaRobotTestCheckCheckMenuAction
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuViewModel.TuyaRobotTestCheckCheckMenuActionResult
import com.zensavo.dralalor.extension.onFailureExceptCancellation

/**
 * Runs the selected tests with selection disabled, then re-enables it and saves the report. A
 * failure skips the remaining steps, but selection is re-enabled and running state is cleared.
 */
internal suspend fun TuyaRobotTestCheckCheckMenuViewModel.handleExecuteTests(action: TuyaRobotTestCheckCheckMenuAction) {
    runCatching {
        isRunningState.emit(true)

        publishActionResult(TuyaRobotTestCheckCheckMenuActionResult.DisableTestSelection)

        // Casts the action unchecked, so any action other than ExecuteTests fails here and is
        // dropped by the failure handler.
        executeTuyaRobotTests.execute((action as TuyaRobotTestCheckCheckMenuAction.ExecuteTests).testIds).collect(
            TuyaRobotTestResultCollector(viewModel = this)
        )

        publishActionResult(TuyaRobotTestCheckCheckMenuActionResult.EnableTestSelection)

        saveTuyaRobotTestReport()

        isRunningState.emit(false)
    }.onFailureExceptCancellation {
        publishActionResult(TuyaRobotTestCheckCheckMenuActionResult.EnableTestSelection)
        isRunningState.tryEmit(false)
    }
}
