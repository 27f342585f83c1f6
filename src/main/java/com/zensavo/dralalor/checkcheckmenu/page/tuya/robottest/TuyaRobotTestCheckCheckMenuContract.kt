/*
 * Describes a screen for running automated robot tests in MVI form: one immutable state snapshot,
 * the user intents the screen can send, and one-shot events such as a report mail or a toast. The
 * state nests test case items inside batches. The header, primary button and dialog are each a
 * sealed type, so renderers can switch over their variants exhaustively.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId

interface TuyaRobotTestCheckCheckMenuContract {
    /**
     * Whole-screen snapshot; as a data class it is changed by copying, not mutation.
     */
    data class TuyaRobotTestCheckCheckMenuState(
        val headerState: TuyaRobotTestHeaderState,
        val primaryButtonState: TuyaRobotTestPrimaryButtonState,
        val dialogState: TuyaRobotTestDialogState,
        val testBatches: List<TuyaRobotTestBatch>,
        val isTestSelectionAvailable: Boolean,
    ) : MviState

    /**
     * A batch keeps its own isSelected and isExpanded flags beside each case's isSelected, and
     * nothing in this type keeps them consistent.
     */
    data class TuyaRobotTestBatch(
        val id: TuyaRobotTestBatchId,
        val name: String,
        val testCases: List<TuyaRobotTestCaseItem>,
        val isSelected: Boolean,
        val isExpanded: Boolean,
    )

    /**
     * Batch keys; the Ready and NotReady header states separately report isThereAMapOnRobot.
     */
    enum class TuyaRobotTestBatchId {
        WITHOUT_MAP,
        WITH_MAP,
    }

    /**
     * isSupportedByRobot lets a case be listed even when the robot can't run it, and currentState
     * holds that case's own run state.
     */
    data class TuyaRobotTestCaseItem(
        val testId: TuyaRobotTestCaseId,
        val testName: String,
        val testDetail: String,
        val isSelected: Boolean,
        val isSupportedByRobot: Boolean,
        val currentState: TuyaRobotTestState,
    )

    sealed class TuyaRobotTestCheckCheckMenuUserIntent : MviUserIntent {
        data class BatchExpansionToggled(
            val batchId: TuyaRobotTestBatchId,
        ) : TuyaRobotTestCheckCheckMenuUserIntent()

        data object CancelTestsClicked : TuyaRobotTestCheckCheckMenuUserIntent()

        data object ConfirmCancelTestsClicked : TuyaRobotTestCheckCheckMenuUserIntent()

        data object ContinueTestsClicked : TuyaRobotTestCheckCheckMenuUserIntent()

        data object DialogDismissed : TuyaRobotTestCheckCheckMenuUserIntent()

        /**
         * Carries the chosen ids explicitly instead of relying on the isSelected flags in the
         * state.
         */
        data class StartTestsClicked(
            val testCaseIds: List<TuyaRobotTestCaseId>,
        ) : TuyaRobotTestCheckCheckMenuUserIntent()

        data class TestCaseToggled(
            val testCaseId: TuyaRobotTestCaseId,
        ) : TuyaRobotTestCheckCheckMenuUserIntent()

        data class BatchSelectionToggled(
            val batchId: TuyaRobotTestBatchId,
        ) : TuyaRobotTestCheckCheckMenuUserIntent()

        data object ClearTestReportClicked : TuyaRobotTestCheckCheckMenuUserIntent()

        data object SendTestReportClicked : TuyaRobotTestCheckCheckMenuUserIntent()
    }

    sealed class TuyaRobotTestCheckCheckMenuEvent : MviEvent {
        /**
         * Only body and attachmentUris must be supplied, because subject has a fixed default.
         * attachmentUris is typed as a mutable ArrayList of strings, not a List.
         */
        data class SendReportMail(
            val subject: String = "[TuyaRobotTest_Report][Android] Automatic robot testing results",
            val body: String,
            val attachmentUris: ArrayList<String>,
        ) : TuyaRobotTestCheckCheckMenuEvent()

        data object ShowClearTestReportToast : TuyaRobotTestCheckCheckMenuEvent()
    }

    sealed class TuyaRobotTestHeaderState {
        data object Loading : TuyaRobotTestHeaderState()

        data class Ready(
            val isThereAMapOnRobot: Boolean,
            val firmwareVersion: String,
        ) : TuyaRobotTestHeaderState()

        /**
         * Unlike Ready, NotReady carries isRobotConnected, which defaults to false, so leaving it
         * out describes a disconnected robot.
         */
        data class NotReady(
            val isRobotConnected: Boolean = false,
            val isThereAMapOnRobot: Boolean,
            val firmwareVersion: String,
        ) : TuyaRobotTestHeaderState()

        data class InProgress(
            val firmwareVersion: String,
        ) : TuyaRobotTestHeaderState()

        /**
         * Finished states carry only the last report date, not firmware or map details.
         */
        data class Success(
            val lastReportDate: String,
        ) : TuyaRobotTestHeaderState()

        data class Failed(
            val lastReportDate: String,
        ) : TuyaRobotTestHeaderState()
    }

    sealed class TuyaRobotTestPrimaryButtonState {
        data object Hidden : TuyaRobotTestPrimaryButtonState()

        /**
         * RunTests stays visible but can be disabled, whereas Hidden removes the button entirely.
         */
        data class RunTests(
            val isEnabled: Boolean,
        ) : TuyaRobotTestPrimaryButtonState()

        data object CancelTests : TuyaRobotTestPrimaryButtonState()

        data object ClearLastReport : TuyaRobotTestPrimaryButtonState()
    }

    /**
     * Since the screen holds a single value of this type, at most one dialog is described at a
     * time.
     */
    sealed class TuyaRobotTestDialogState {
        data object Hidden : TuyaRobotTestDialogState()

        data object TestBatchConfirmCancel : TuyaRobotTestDialogState()

        data object ReportGenerating : TuyaRobotTestDialogState()
    }
}
