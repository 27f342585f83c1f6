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

/**
 * Builds sample header, button, dialog and batch states for TestContent. The values are
 * placeholders, including "1.0.0" as the model label, and do not come from a real robot.
 */
@Composable
private fun TestScreenPreviewContent() {
    val headerState = TuyaRobotTestHeaderState.Ready(
        isListExpanded = false,
        connectedModelLabel = "1.0.0",
    )

    // hasTestableCases = true gives the run button its active state.
    val primaryState = TuyaRobotTestPrimaryButtonState.RunTests(
        hasTestableCases = true,
    )
    val dialogState = TuyaRobotTestDialogState.Hidden

    // A single WITHOUT_MAP batch, collapsed, holding one unselected and one selected PENDING case.
    // This lets the preview show both checkbox states.
    val batches = listOf(
        TuyaRobotTestBatch(
            id = TuyaRobotTestBatchId.WITHOUT_MAP,
            label = "Batch 1",
            isExpanded = false,
            canStartTests = true,
            testCases = listOf(
                TuyaRobotTestCaseItem(
                    id = TuyaRobotTestCaseId.CLEAN_ALL,
                    label = "Test 1",
                    description = "description",
                    canBeSelected = true,
                    isSelected = false,
                    state = TuyaRobotTestState.PENDING,
                ),
                TuyaRobotTestCaseItem(
                    id = TuyaRobotTestCaseId.SPLIT_ROOM,
                    label = "Test 2",
                    description = "",
                    canBeSelected = true,
                    isSelected = true,
                    state = TuyaRobotTestState.PENDING,
                ),
            ),
        ),
    )

    // Preview only: every callback is a no-op.
    TestContent(
        headerState = headerState,
        primaryState = primaryState,
        dialogState = dialogState,
        batches = batches,
        isDebugEnabled = false,
        onDebugToggleRequested = {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        modifier = Modifier,
    )
}
