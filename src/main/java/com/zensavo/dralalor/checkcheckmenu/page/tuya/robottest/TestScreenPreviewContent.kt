/*
 * Builds one fixed sample of the robot test screen's state and renders it through TestContent, so
 * the screen can be drawn without a live robot or view model. A Ready header, an enabled run
 * button, a hidden dialog and one batch of two test cases are created as plain values. They are
 * then passed in together with empty callbacks and with test selection turned off. Nothing here is
 * remembered or observed, so each recomposition rebuilds the same values.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestBatch
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestBatchId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestCaseItem
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestDialogState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestHeaderState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestPrimaryButtonState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId

@Composable
private fun TestScreenPreviewContent() {
    // Header reports a ready robot with no stored map and a sample firmware string, which fits the
    // single batch below being the WITHOUT_MAP one.
    val headerState = TuyaRobotTestHeaderState.Ready(
        isThereAMapOnRobot = false,
        firmwareVersion = "1.0.0",
    )

    // isEnabled = true gives the run button its active state.
    val primaryState = TuyaRobotTestPrimaryButtonState.RunTests(
        isEnabled = true,
    )
    // Hidden dialog state, so no dialog covers the sample content.
    val dialogState = TuyaRobotTestDialogState.Hidden

    // One collapsed, unselected batch with two pending cases: the first unselected with a
    // description, the second selected with a blank detail, so both row looks show in one sample.
    val batches = listOf(
        TuyaRobotTestBatch(
            id = TuyaRobotTestBatchId.WITHOUT_MAP,
            name = "Batch 1",
            testCases = listOf(
                TuyaRobotTestCaseItem(
                    testId = TuyaRobotTestCaseId.CLEAN_ALL,
                    testName = "Test 1",
                    testDetail = "description",
                    isSelected = false,
                    isSupportedByRobot = true,
                    currentState = TuyaRobotTestState.PENDING,
                ),
                TuyaRobotTestCaseItem(
                    testId = TuyaRobotTestCaseId.SPLIT_ROOM,
                    testName = "Test 2",
                    testDetail = "",
                    isSelected = true,
                    isSupportedByRobot = true,
                    currentState = TuyaRobotTestState.PENDING,
                ),
            ),
            isSelected = false,
            isExpanded = false,
        ),
    )

    // Preview only: every callback is a no-op.
    TestContent(
        headerState = headerState,
        primaryButtonState = primaryState,
        dialogState = dialogState,
        batches = batches,
        isTestSelectionAvailable = false,
        onToggleTestCase = {},
        onClickStart = {},
        onClickBatch = {},
        onToggleBatch = {},
        onClickCancelTests = {},
        onClickConfirmCancelTests = {},
        onClickContinueTests = {},
        onClickSendReport = {},
        onClickClearTestReport = {},
        modifier = Modifier,
    )
}
