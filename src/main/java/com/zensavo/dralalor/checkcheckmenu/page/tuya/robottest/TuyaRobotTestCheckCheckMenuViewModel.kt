/*
 * Drives a screen that lists robot test cases in two batches, runs a chosen set of them, shows a
 * status header, and builds a signed JSON report to send by mail. User intents and the Create
 * lifecycle event become actions. handleAction either publishes one action result at once or
 * launches a coroutine that publishes several; onActionResult turns each result into a partial
 * state, and reduce folds that into the immutable screen state. The header comes from
 * observeTestStatus, which recombines connection, map state, the shared isRunningState flag and
 * the saved-report signal on every emission. executeTests and onCancel share testJob and
 * isRunningState: a run sets the flag, streams per-case results into the list, saves the report
 * and returns the screen to idle.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

import androidx.annotation.Keep
import androidx.lifecycle.viewModelScope
import com.google.common.hash.Hashing
import com.google.gson.FormattingStyle
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsLifecycleObserverMviViewModel
import com.zensavo.dralalor.checkcheckmenu.page.actions.data.GenerateCheckCheckMenuReportBodyUseCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestBatchId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestCheckCheckMenuEvent
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestCheckCheckMenuState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestCheckCheckMenuUserIntent
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestDialogState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestHeaderState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestPrimaryButtonState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.CanTuyaRobotTestBeRunUseCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.ClearLastTestReportUseCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.ExecuteTuyaRobotTestsUseCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.GetLastTuyaRobotTestReportDateUseCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.GetRobotTestBatchWithMapUseCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.GetRobotTestBatchWithoutMapUseCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.GetRobotTestResultsUseCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.GetTuyaRobotTestNameByIdUseCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.ObserveTuyaRobotTestReportSavedUseCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.SaveTuyaRobotTestReportUseCase
import com.zensavo.dralalor.checkcheckmenu.report.CheckCheckMenuReportManager
import com.zensavo.dralalor.checkcheckmenu.usecase.GenerateCheckCheckMenuReportAttachmentsUseCase
import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.usecase.ObserveCurrentMapStateUseCase
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.RobotStateManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import java.time.Instant
import kotlin.text.Charsets

/**
 * Holds the screen's dependencies. Members marked internal can also be reached by other code in
 * the same module. The private methods below report back only through the base class's
 * publishActionResult and publishEvent, and reduce is the only place the screen state changes.
 */
internal class TuyaRobotTestCheckCheckMenuViewModel(
    private val versionName: String,
    private val iotAppliancesManager: IotAppliancesManager,
    internal val robotInfoRxActionsDispatcher: RobotInfoRxActionsDispatcher,
    internal val robotStateManager: RobotStateManager,
    private val observeCurrentMapState: ObserveCurrentMapStateUseCase,
    private val getRobotTestWithoutMapBatch: GetRobotTestBatchWithoutMapUseCase,
    private val getRobotTestWithMapBatch: GetRobotTestBatchWithMapUseCase,
    private val getTuyaRobotTestNameById: GetTuyaRobotTestNameByIdUseCase,
    private val canTuyaRobotTestBeRun: CanTuyaRobotTestBeRunUseCase,
    internal val executeTuyaRobotTests: ExecuteTuyaRobotTestsUseCase,
    private val getRobotTestResults: GetRobotTestResultsUseCase,
    internal val clearLastTestReport: ClearLastTestReportUseCase,
    internal val saveTuyaRobotTestReport: SaveTuyaRobotTestReportUseCase,
    internal val getLastTuyaRobotTestReportDate: GetLastTuyaRobotTestReportDateUseCase,
    private val observeTuyaRobotTestReportSaved: ObserveTuyaRobotTestReportSavedUseCase,
    internal val generateCheckCheckMenuReportAttachments: GenerateCheckCheckMenuReportAttachmentsUseCase,
    internal val generateCheckCheckMenuReportBody: GenerateCheckCheckMenuReportBodyUseCase,
) : AbsLifecycleObserverMviViewModel<
    TuyaRobotTestCheckCheckMenuUserIntent,
    TuyaRobotTestCheckCheckMenuViewModel.TuyaRobotTestCheckCheckMenuAction,
    TuyaRobotTestCheckCheckMenuViewModel.TuyaRobotTestCheckCheckMenuActionResult,
    TuyaRobotTestCheckCheckMenuViewModel.TuyaRobotTestCheckCheckMenuPartialState,
    TuyaRobotTestCheckCheckMenuState,
    TuyaRobotTestCheckCheckMenuEvent,
    >(false) {

    // Handle to the coroutine that runs the selected tests. It is assigned when ExecuteTests is
    // handled, and onCancel and cancelOnGoingTests cancel it and set it back to null, so a later
    // cancel after a finished run does nothing.
    internal var testJob: Job? = null

    // True only while a run is in progress. executeTests sets it, onCancel and cancelOnGoingTests
    // clear it, and observeTestStatus combines it so the header switches to InProgress and back.
    // tryEmit on a MutableStateFlow always succeeds, and setting the value it already holds emits
    // nothing new.
    internal val isRunningState = MutableStateFlow(false)

    // Until loadTestBatches and observeTestStatus publish their first results, the header shows
    // Loading, the primary button and dialog are hidden, the list is empty and selection is off.
    override fun initialState(): TuyaRobotTestCheckCheckMenuState = TuyaRobotTestCheckCheckMenuState(
        headerState = TuyaRobotTestHeaderState.Loading,
        primaryButtonState = TuyaRobotTestPrimaryButtonState.Hidden,
        dialogState = TuyaRobotTestDialogState.Hidden,
        testBatches = emptyList(),
        isTestSelectionAvailable = false,
    )

    // Each action that needs suspending work is launched as its own coroutine in viewModelScope,
    // so handleAction returns at once and those coroutines end when the view model's scope is
    // cancelled. Dialog and toggle actions publish a single action result synchronously.
    override fun handleAction(action: TuyaRobotTestCheckCheckMenuAction) {
        // ExecuteTests keeps its Job in testJob so the run can be stopped later.
        // ShowConfirmCancelTests only opens the confirmation dialog and stops nothing.
        when (action) {
            is TuyaRobotTestCheckCheckMenuAction.LoadTestBatches -> viewModelScope.launch { loadTestBatches() }
            is TuyaRobotTestCheckCheckMenuAction.ObserveTestStatus -> viewModelScope.launch { observeTestStatus() }
            is TuyaRobotTestCheckCheckMenuAction.DismissDialog -> publishActionResult(TuyaRobotTestCheckCheckMenuActionResult.Dialog.HideDialog)
            is TuyaRobotTestCheckCheckMenuAction.ToggleTestCaseSelection -> publishActionResult(
                TuyaRobotTestCheckCheckMenuActionResult.ToggleTestCaseSelection(action.testCaseId))
            is TuyaRobotTestCheckCheckMenuAction.ToggleBatchSelection -> publishActionResult(
                TuyaRobotTestCheckCheckMenuActionResult.ToggleBatchSelection(action.batchId))
            is TuyaRobotTestCheckCheckMenuAction.ToggleBatchExpansion -> publishActionResult(
                TuyaRobotTestCheckCheckMenuActionResult.ToggleBatchExpansion(action.batchId))
            is TuyaRobotTestCheckCheckMenuAction.ExecuteTests -> testJob = viewModelScope.launch { executeTests(action) }
            is TuyaRobotTestCheckCheckMenuAction.ShowConfirmCancelTests -> publishActionResult(TuyaRobotTestCheckCheckMenuActionResult.Dialog.ShowConfirmCancelTests)
            is TuyaRobotTestCheckCheckMenuAction.CancelOnGoingTests -> viewModelScope.launch { handleCancelTests() }
            is TuyaRobotTestCheckCheckMenuAction.SendTestResults -> viewModelScope.launch { handleSendReport() }
            is TuyaRobotTestCheckCheckMenuAction.ClearLastTestReport -> viewModelScope.launch { resetAfterClearingTestReport() }
        }
    }

    // Maps each action result to exactly one partial state and carries its fields over.
    // EnableTestSelection and DisableTestSelection both become TestSelectionAvailable, with true
    // or false. UpdateAllTestCasesState forwards only its state, not its detail.
    override fun onActionResult(actionResult: TuyaRobotTestCheckCheckMenuActionResult) {
        when (actionResult) {
            is TuyaRobotTestCheckCheckMenuActionResult.Header.FailureHeader -> publishPartialState(
                TuyaRobotTestCheckCheckMenuPartialState.HeaderPartialState.FailedHeader(actionResult.lastReportDate))
            is TuyaRobotTestCheckCheckMenuActionResult.Header.SuccessHeader -> publishPartialState(
                TuyaRobotTestCheckCheckMenuPartialState.HeaderPartialState.SuccessHeader(actionResult.lastReportDate))
            is TuyaRobotTestCheckCheckMenuActionResult.Header.NotReady -> publishPartialState(
                TuyaRobotTestCheckCheckMenuPartialState.HeaderPartialState.NotReady(
                    actionResult.isThereAMapOnRobot,
                    actionResult.firmwareVersion,
                ))
            is TuyaRobotTestCheckCheckMenuActionResult.Header.Ready -> publishPartialState(
                TuyaRobotTestCheckCheckMenuPartialState.HeaderPartialState.Ready(
                    actionResult.isThereAMapOnRobot,
                    actionResult.firmwareVersion,
                ))
            is TuyaRobotTestCheckCheckMenuActionResult.Header.InProgress -> publishPartialState(
                TuyaRobotTestCheckCheckMenuPartialState.HeaderPartialState.InProgress(actionResult.firmwareVersion))
            is TuyaRobotTestCheckCheckMenuActionResult.PrimaryButton.ClearLastReport -> publishPartialState(
                TuyaRobotTestCheckCheckMenuPartialState.PrimaryButton.ClearLastReport)
            is TuyaRobotTestCheckCheckMenuActionResult.PrimaryButton.RunTests -> publishPartialState(
                TuyaRobotTestCheckCheckMenuPartialState.PrimaryButton.RunTests(actionResult.isEnabled))
            is TuyaRobotTestCheckCheckMenuActionResult.PrimaryButton.Cancel -> publishPartialState(
                TuyaRobotTestCheckCheckMenuPartialState.PrimaryButton.Cancel)
            is TuyaRobotTestCheckCheckMenuActionResult.DisplayTestBatches -> publishPartialState(
                TuyaRobotTestCheckCheckMenuPartialState.TestBatches(actionResult.batches))
            is TuyaRobotTestCheckCheckMenuActionResult.UpdateTestCaseState -> publishPartialState(
                TuyaRobotTestCheckCheckMenuPartialState.TestResultState(
                    actionResult.testCaseId,
                    actionResult.testCaseState,
                    actionResult.testCaseDetail,
                ))
            is TuyaRobotTestCheckCheckMenuActionResult.UpdateAllTestCasesState -> publishPartialState(
                TuyaRobotTestCheckCheckMenuPartialState.AllTestResultsState(actionResult.testCaseState))
            is TuyaRobotTestCheckCheckMenuActionResult.Dialog.HideDialog -> publishPartialState(
                TuyaRobotTestCheckCheckMenuPartialState.DialogPartialState.Hidden)
            is TuyaRobotTestCheckCheckMenuActionResult.Dialog.ShowConfirmCancelTests -> publishPartialState(
                TuyaRobotTestCheckCheckMenuPartialState.DialogPartialState.ConfirmCancel)
            is TuyaRobotTestCheckCheckMenuActionResult.Dialog.ShowReportGenerating -> publishPartialState(
                TuyaRobotTestCheckCheckMenuPartialState.DialogPartialState.ReportGenerating)
            is TuyaRobotTestCheckCheckMenuActionResult.ToggleTestCaseSelection -> publishPartialState(
                TuyaRobotTestCheckCheckMenuPartialState.TestCaseToggled(actionResult.testCaseId))
            is TuyaRobotTestCheckCheckMenuActionResult.ToggleBatchSelection -> publishPartialState(
                TuyaRobotTestCheckCheckMenuPartialState.ToggleBatchSelection(actionResult.batchId))
            is TuyaRobotTestCheckCheckMenuActionResult.ToggleBatchExpansion -> publishPartialState(
                TuyaRobotTestCheckCheckMenuPartialState.ToggleBatchExpansion(actionResult.batchId))
            is TuyaRobotTestCheckCheckMenuActionResult.EnableTestSelection -> publishPartialState(
                TuyaRobotTestCheckCheckMenuPartialState.TestSelectionAvailable(true))
            is TuyaRobotTestCheckCheckMenuActionResult.DisableTestSelection -> publishPartialState(
                TuyaRobotTestCheckCheckMenuPartialState.TestSelectionAvailable(false))
        }
    }

    // Pure function from the current state and one partial state to the next state. Each branch
    // copies the state and replaces only the part it concerns, so the header, button, dialog, list
    // and selection flag change independently of each other.
    override fun reduce(
        currentState: TuyaRobotTestCheckCheckMenuState,
        partialState: TuyaRobotTestCheckCheckMenuPartialState,
    ): TuyaRobotTestCheckCheckMenuState = when (partialState) {
        is TuyaRobotTestCheckCheckMenuPartialState.HeaderPartialState.FailedHeader ->
            currentState.copy(headerState = TuyaRobotTestHeaderState.Failed(partialState.lastReportDate))

        is TuyaRobotTestCheckCheckMenuPartialState.HeaderPartialState.SuccessHeader ->
            currentState.copy(headerState = TuyaRobotTestHeaderState.Success(partialState.lastReportDate))

        is TuyaRobotTestCheckCheckMenuPartialState.HeaderPartialState.NotReady ->
            currentState.copy(
                headerState = TuyaRobotTestHeaderState.NotReady(
                    isThereAMapOnRobot = partialState.isThereAMapOnRobot,
                    firmwareVersion = partialState.firmwareVersion,
                )
            )

        is TuyaRobotTestCheckCheckMenuPartialState.HeaderPartialState.Ready ->
            currentState.copy(
                headerState = TuyaRobotTestHeaderState.Ready(
                    partialState.isThereAMapOnRobot,
                    partialState.firmwareVersion,
                )
            )

        is TuyaRobotTestCheckCheckMenuPartialState.HeaderPartialState.InProgress ->
            currentState.copy(headerState = TuyaRobotTestHeaderState.InProgress(partialState.firmwareVersion))

        is TuyaRobotTestCheckCheckMenuPartialState.PrimaryButton.ClearLastReport ->
            currentState.copy(primaryButtonState = TuyaRobotTestPrimaryButtonState.ClearLastReport)

        is TuyaRobotTestCheckCheckMenuPartialState.PrimaryButton.RunTests ->
            currentState.copy(primaryButtonState = TuyaRobotTestPrimaryButtonState.RunTests(partialState.isEnabled))

        is TuyaRobotTestCheckCheckMenuPartialState.PrimaryButton.Cancel ->
            currentState.copy(primaryButtonState = TuyaRobotTestPrimaryButtonState.CancelTests)

        is TuyaRobotTestCheckCheckMenuPartialState.DialogPartialState.Hidden ->
            currentState.copy(dialogState = TuyaRobotTestDialogState.Hidden)

        is TuyaRobotTestCheckCheckMenuPartialState.DialogPartialState.ConfirmCancel ->
            currentState.copy(dialogState = TuyaRobotTestDialogState.TestBatchConfirmCancel)

        is TuyaRobotTestCheckCheckMenuPartialState.DialogPartialState.ReportGenerating ->
            currentState.copy(dialogState = TuyaRobotTestDialogState.ReportGenerating)

        is TuyaRobotTestCheckCheckMenuPartialState.TestBatches ->
            currentState.copy(testBatches = partialState.batches)

        is TuyaRobotTestCheckCheckMenuPartialState.TestResultState ->
            currentState.copy(
                testBatches = currentState.testBatches.map { batch ->
                    batch.copy(
                        testCases = batch.testCases.map { item ->
                            if (item.testId == partialState.testCaseId) {
                                // Only the matching case changes. A null detail, as sent for a
                                // successful case, is stored as an empty string, so an item never
                                // holds null.
                                item.copy(
                                    testDetail = partialState.testCaseDetail ?: "",
                                    currentState = partialState.testCaseState,
                                )
                            } else {
                                // Every batch is scanned, so a case id present in more than one
                                // batch is updated in each of them.
                                item
                            }
                        }
                    )
                }
            )

        is TuyaRobotTestCheckCheckMenuPartialState.AllTestResultsState ->
            currentState.copy(
                testBatches = currentState.testBatches.map { batch ->
                    batch.copy(
                        testCases = batch.testCases.map { item ->
                            item.copy(testDetail = "", currentState = partialState.testCaseState)
                        }
                    )
                }
            )

        is TuyaRobotTestCheckCheckMenuPartialState.TestCaseToggled ->
            currentState.copy(
                testBatches = currentState.testBatches.map { batch ->
                    batch.copy(
                        testCases = batch.testCases.map { item ->
                            if (item.testId == partialState.testCaseId) {
                                // Example: take a batch with supported cases A and B and
                                // unsupported case C, with only A selected. Toggling B makes the
                                // batch selected; toggling A off afterwards deselects it again,
                                // and C's flag never counts. A batch with no supported case is
                                // never marked selected, because of the non-empty check.
                                item.copy(isSelected = !item.isSelected)
                            } else {
                                // Cases with other ids keep their selection, but the batch flag is
                                // still recomputed for every batch.
                                item
                            }
                        }
                    ).let { updatedBatch ->
                        // A batch is selected once all of its supported test cases are selected
                        updatedBatch.copy(isSelected = updatedBatch.testCases.filter { it.isSupportedByRobot }.let { supported -> supported.isNotEmpty() && supported.all { it.isSelected } })
                    }
                }
            )

        is TuyaRobotTestCheckCheckMenuPartialState.ToggleBatchExpansion ->
            currentState.copy(
                testBatches = currentState.testBatches.map { batch ->
                    if (batch.id == partialState.batchId) {
                        // Expansion flips only for the batch with the matching id and leaves its
                        // selection and its cases untouched.
                        batch.copy(isExpanded = !batch.isExpanded)
                    } else {
                        batch
                    }
                }
            )

        is TuyaRobotTestCheckCheckMenuPartialState.ToggleBatchSelection ->
            currentState.copy(
                testBatches = currentState.testBatches.map { batch ->
                    if (batch.id == partialState.batchId) {
                        // Only the test cases supported by the robot follow the batch selection
                        batch.copy(
                            testCases = batch.testCases.map { item ->
                                item.copy(isSelected = !batch.isSelected && item.isSupportedByRobot)
                            },
                            isSelected = !batch.isSelected,
                        )
                    } else {
                        // Batches with other ids are returned unchanged. Example for the toggled
                        // batch: an unselected batch with supported A and unsupported C becomes
                        // selected with A selected and C cleared; toggling it again clears both.
                        // Each case is set from the batch's old flag rather than flipped on its
                        // own, so a partly selected batch, whose flag is false, first becomes
                        // fully selected.
                        batch
                    }
                }
            )

        is TuyaRobotTestCheckCheckMenuPartialState.TestSelectionAvailable ->
            currentState.copy(isTestSelectionAvailable = partialState.isAvailable)
    }

    // Translates each user intent into one action. Starting tests passes the ids chosen in the
    // view, cancelling first only asks for confirmation, and both ContinueTestsClicked and
    // DialogDismissed just close the dialog.
    override fun actionsForUserIntent(userIntent: TuyaRobotTestCheckCheckMenuUserIntent): List<TuyaRobotTestCheckCheckMenuAction> = when (userIntent) {
        is TuyaRobotTestCheckCheckMenuUserIntent.TestCaseToggled -> listOf(TuyaRobotTestCheckCheckMenuAction.ToggleTestCaseSelection(userIntent.testCaseId))
        is TuyaRobotTestCheckCheckMenuUserIntent.BatchSelectionToggled -> listOf(TuyaRobotTestCheckCheckMenuAction.ToggleBatchSelection(userIntent.batchId))
        is TuyaRobotTestCheckCheckMenuUserIntent.BatchExpansionToggled -> listOf(TuyaRobotTestCheckCheckMenuAction.ToggleBatchExpansion(userIntent.batchId))
        is TuyaRobotTestCheckCheckMenuUserIntent.StartTestsClicked -> listOf(TuyaRobotTestCheckCheckMenuAction.ExecuteTests(userIntent.testCaseIds))
        is TuyaRobotTestCheckCheckMenuUserIntent.CancelTestsClicked -> listOf(TuyaRobotTestCheckCheckMenuAction.ShowConfirmCancelTests)
        is TuyaRobotTestCheckCheckMenuUserIntent.ConfirmCancelTestsClicked -> listOf(TuyaRobotTestCheckCheckMenuAction.CancelOnGoingTests)
        is TuyaRobotTestCheckCheckMenuUserIntent.ContinueTestsClicked -> listOf(TuyaRobotTestCheckCheckMenuAction.DismissDialog)
        is TuyaRobotTestCheckCheckMenuUserIntent.SendTestReportClicked -> listOf(TuyaRobotTestCheckCheckMenuAction.SendTestResults)
        is TuyaRobotTestCheckCheckMenuUserIntent.ClearTestReportClicked -> listOf(TuyaRobotTestCheckCheckMenuAction.ClearLastTestReport)
        is TuyaRobotTestCheckCheckMenuUserIntent.DialogDismissed -> listOf(TuyaRobotTestCheckCheckMenuAction.DismissDialog)
    }

    // Only Create starts work, so the batches are loaded and the status observation starts once
    // per view model. Every other lifecycle event yields no action.
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<TuyaRobotTestCheckCheckMenuAction> = when (lifecycleEvent) {
        MviLifecycleEvent.Create -> listOf(TuyaRobotTestCheckCheckMenuAction.LoadTestBatches, TuyaRobotTestCheckCheckMenuAction.ObserveTestStatus)
        else -> emptyList()
    }

    // Runs for the lifetime of viewModelScope. combine waits until each of the four sources has
    // emitted once, then publishes a new header every time any of them emits.
    private suspend fun observeTestStatus() {
        // The robot status arrives as an Rx stream turned into a flow, and only the Available
        // status counts as connected.
        combine(
            robotStateManager.robotStatusAvailabilityUpdates().asFlow().map { it is RobotStateManager.LocalRobotStatusAvailability.Available },
            observeCurrentMapState(),
            isRunningState,
            observeTuyaRobotTestReportSaved()
        ) { isConnected, mapState, isRunning, reportSaved ->
            val isThereAMapOnRobot = mapState !in setOf(CurrentMapState.WaitingNew, CurrentMapState.Available.NoMap, CurrentMapState.Available.Error)
            // The branches are checked in priority order. A running test shows InProgress even
            // when the robot is disconnected. With no run and a saved report, the header is
            // Success or Failure whatever the connection. Otherwise connection alone picks Ready
            // or NotReady. A map counts as present unless the map state is WaitingNew, NoMap or
            // Error.
            when {
                //Test is ongoing
                isRunning -> TuyaRobotTestCheckCheckMenuActionResult.Header.InProgress(firmwareVersion = versionName)
                // reportSaved tells whether a report is saved (the repository emits a Boolean); its date and results are read again
                reportSaved == true -> {
                    // The report date and the results are read again on each emission, not taken
                    // from the signal, and a missing date shows as Unknown. A single FAIL among
                    // the stored results is enough for the failure header. Each value is cast to
                    // TuyaRobotTestCaseResult, so a value of another type throws.
                    val lastReportDate = getLastTuyaRobotTestReportDate.getLastReportDate()?.toString() ?: "Unknown"
                    //Last test failed
                    if (getRobotTestResults().values.any { (it as TuyaRobotTestCaseResult).state == TuyaRobotTestState.FAIL }) {
                        TuyaRobotTestCheckCheckMenuActionResult.Header.FailureHeader(lastReportDate)
                    } else {
                        //Last test succeeded
                        TuyaRobotTestCheckCheckMenuActionResult.Header.SuccessHeader(lastReportDate)
                    }
                }
                //Test not run, robot connected
                isConnected -> TuyaRobotTestCheckCheckMenuActionResult.Header.Ready(isThereAMapOnRobot, firmwareVersion = versionName)
                //Test not run
                else -> TuyaRobotTestCheckCheckMenuActionResult.Header.NotReady(isThereAMapOnRobot = isThereAMapOnRobot, firmwareVersion = versionName)
            }
        }.collect { header -> publishActionResult(header) }
    }

    // Stops the stored run, clears the running flag so the header leaves InProgress, and unlocks
    // selection. Unlike onCancel, it does not reset the primary button or the dialog.
    private fun cancelOnGoingTests() {
        testJob?.cancel()
        testJob = null
        isRunningState.tryEmit(false)
        publishActionResult(TuyaRobotTestCheckCheckMenuActionResult.EnableTestSelection)
    }

    // Steps run in this order: the run is flagged first so the header turns InProgress, then the
    // primary button becomes Cancel and the list is locked, and only then are results streamed.
    // Each emitted pair updates one case, and a successful case is sent with a null detail.
    private suspend fun executeTests(action: TuyaRobotTestCheckCheckMenuAction.ExecuteTests) {
        isRunningState.tryEmit(true)
        publishActionResult(TuyaRobotTestCheckCheckMenuActionResult.PrimaryButton.Cancel)
        publishActionResult(TuyaRobotTestCheckCheckMenuActionResult.DisableTestSelection)

        // If the job is cancelled, collect throws CancellationException at its next suspension
        // point. The report is then not saved and onCancel is not reached from here.
        executeTuyaRobotTests.execute(action.testIds).collect { (testCaseId, testCaseResult) ->
                publishActionResult(
                    TuyaRobotTestCheckCheckMenuActionResult.UpdateTestCaseState(
                        testCaseId = testCaseId,
                        testCaseState = testCaseResult.state,
                        testCaseDetail = when (testCaseResult.state) {
                            TuyaRobotTestState.SUCCESS -> null
                            else -> testCaseResult.detail
                        },
                    )
                )
        }
        // The run is over: its report is saved, then the screen is idle again
        saveTuyaRobotTestReport()
        // onCancel cancels testJob, which is the job running this very coroutine. Cancellation
        // only takes effect at a later suspension point, and onCancel does not suspend, so its
        // remaining steps still publish the idle state.
        onCancel()
    }

    // Returns the screen to idle. With the default execute = false, the Run button is enabled and
    // selection is unlocked; with true, the Run button is shown disabled and selection stays
    // locked. The dialog is hidden in both cases.
    private fun onCancel(execute: Boolean = false) {
        testJob?.cancel()
        testJob = null

        isRunningState.tryEmit(false)
        publishActionResult(TuyaRobotTestCheckCheckMenuActionResult.PrimaryButton.RunTests(isEnabled = !execute))
        if (execute) publishActionResult(TuyaRobotTestCheckCheckMenuActionResult.DisableTestSelection)
        else publishActionResult(TuyaRobotTestCheckCheckMenuActionResult.EnableTestSelection)
        publishActionResult(TuyaRobotTestCheckCheckMenuActionResult.Dialog.HideDialog)
    }

    // Builds the two batches from the ids the batch use cases return. filterIsInstance drops any
    // entry that is not a TuyaRobotTestCaseId. Each case starts unselected, NOT_LAUNCHED and with
    // an empty detail, and its name and robot support are looked up per id. Only the batch without
    // map starts expanded. Calling this again replaces the whole list, discarding earlier
    // selections and results.
    private suspend fun loadTestBatches() {
        val batches = listOf(
            TuyaRobotTestBatchId.WITHOUT_MAP to getRobotTestWithoutMapBatch(),
            TuyaRobotTestBatchId.WITH_MAP to getRobotTestWithMapBatch(),
        ).map { (batchId, testCaseIds) ->
            TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestBatch(
                id = batchId,
                name = when (batchId) {
                    // The when is exhaustive over the batch ids without an else branch, so adding
                    // an id without giving it a name here does not compile.
                    TuyaRobotTestBatchId.WITHOUT_MAP -> "Tests without map"
                    TuyaRobotTestBatchId.WITH_MAP -> "Tests with map"
                },
                isSelected = false,
                isExpanded = batchId == TuyaRobotTestBatchId.WITHOUT_MAP,
                testCases = testCaseIds.filterIsInstance<TuyaRobotTestCaseId>().map { testCaseId ->
                    TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestCaseItem(
                        testId = testCaseId,
                        testName = getTuyaRobotTestNameById.getTestNameById(testCaseId),
                        testDetail = "",
                        isSelected = false,
                        isSupportedByRobot = canTuyaRobotTestBeRun.canBeRun(testCaseId),
                        currentState = TuyaRobotTestState.NOT_LAUNCHED,
                    )
                }
            )
        }

        // The list is published before the selection and button state. Selection and the Run
        // button are disabled only when no case in any batch is supported. Example: zero supported
        // cases without map and one supported case with map still enable both, and a batch with no
        // cases counts as having none supported.
        publishActionResult(TuyaRobotTestCheckCheckMenuActionResult.DisplayTestBatches(batches))
        //Disable the list if the robot is not supported
        if (batches.all { batch -> batch.testCases.none { test -> test.isSupportedByRobot } }) {
            publishActionResult(TuyaRobotTestCheckCheckMenuActionResult.DisableTestSelection)
            publishActionResult(TuyaRobotTestCheckCheckMenuActionResult.PrimaryButton.RunTests(isEnabled = false))
        } else {
            publishActionResult(TuyaRobotTestCheckCheckMenuActionResult.EnableTestSelection)
            publishActionResult(TuyaRobotTestCheckCheckMenuActionResult.PrimaryButton.RunTests(isEnabled = true))
        }
    }

    // Steps run in this order. The report data is built first, which awaits the firmware version,
    // and only then is the generating dialog shown. The attachment stream is then awaited until
    // its first Completed result, then the mail body. The dialog is hidden after the send event.
    // If the attachment stream ends without a Completed result, first throws
    // NoSuchElementException before the event is sent.
    private suspend fun sendTestResults() {
        val data = getJsonRobotTestData()
        publishActionResult(TuyaRobotTestCheckCheckMenuActionResult.Dialog.ShowReportGenerating)
        // The current map id is converted to Int for the attachment use case, which also receives
        // the JSON report data built above.
        val attachments = generateCheckCheckMenuReportAttachments(
            CurrentMapsDataManager.instance.getCurrentMapId().toInt(),
            data,
        ).asFlow()
            .filterIsInstance<GenerateCheckCheckMenuReportAttachmentsUseCase.GenerateCheckCheckMenuReportAttachmentsResult.Completed>()
            .first().uris
        val body = generateCheckCheckMenuReportBody().await()

        // The attachment URIs are handed to the mail event as strings in an ArrayList.
        publishEvent(
            TuyaRobotTestCheckCheckMenuEvent.SendReportMail(
                body = body,
                attachmentUris = ArrayList(attachments.map { it.toString() }),
            )
        )
        publishActionResult(TuyaRobotTestCheckCheckMenuActionResult.Dialog.HideDialog)
    }

    // Clears the stored report, then rebuilds the batch list so every case is back to NOT_LAUNCHED
    // and unselected. EnableTestSelection is published after loadTestBatches has published its own
    // selection state.
    private suspend fun clearTestReport() {
        clearLastTestReport.clearLastTestReport()
        loadTestBatches()
        publishActionResult(TuyaRobotTestCheckCheckMenuActionResult.EnableTestSelection)
    }

    /**
     * Generate the current Tuya robot test results json data
     */
    internal suspend fun getJsonRobotTestData(): CheckCheckMenuReportManager.RobotTestData {
        // Local types whose property names become the JSON keys. @Keep stops code shrinking from
        // removing or renaming them, which would change the keys Gson writes. TestResultExport is
        // one result. Gson leaves out null fields by default, so a successful result has no detail
        // key.
        @Keep
        data class TestResultExport(
            val state: TuyaRobotTestState?,
            val detail: String?
        )

        // Same fields as Attachment but without the signature; its compact JSON is the text that
        // gets hashed.
        @Keep
        data class AttachmentData(
            val timestamp: String,
            val aplicationName: String,
            val wifiFirmware: String,
            val results: Map<String?, TestResultExport?>?
        )

        // The exported document: the same four fields plus sign, written pretty-printed into the
        // report content.
        @Keep
        data class Attachment(
            val timestamp: String,
            val aplicationName: String,
            val wifiFirmware: String,
            val results: Map<String?, TestResultExport?>?,
            val sign: String
        )

        // One timestamp, in the ISO-8601 UTC form that Instant.toString gives, is used for both
        // JSON objects and for the file name, so they always match.
        val date = Instant.now().toString()
        // Suspends until the Rx single delivers the firmware versions. A missing wifi version
        // becomes Unknown in both the JSON and the file name.
        val firmwareVersions =
            robotInfoRxActionsDispatcher.getCurrentFirmwareVersionSingle().await()
        val wifiVersion = firmwareVersions.wifiVersion ?: "Unknown"

        // The cast to a generic Map is unchecked, so a wrong element type only fails when a key or
        // value is used below.
        @Suppress("UNCHECKED_CAST")
        val testResults = getRobotTestResults() as Map<TuyaRobotTestCaseId, TuyaRobotTestCaseResult>
        // Results are keyed by test name, not by id, so if two ids share a name, mapKeys keeps the
        // last one. A successful result drops its detail; any other state keeps it.
        val results: Map<String?, TestResultExport?> = testResults
            .mapKeys { (testId, _) -> getTuyaRobotTestNameById.getTestNameById(testId) }
            .mapValues { (_, result) ->
                when (result.state) {
                    TuyaRobotTestState.SUCCESS ->
                        TestResultExport(
                            state = TuyaRobotTestState.SUCCESS,
                            detail = null,
                        )

                    else ->
                        TestResultExport(
                            state = result.state,
                            detail = result.detail,
                        )
                }
            }

        // This is Gson's default compact output, and it is hashed with a fixed salt string
        // appended. It differs from the pretty-printed content below, so checking sign means
        // rebuilding this compact JSON of the four fields without sign. The hash string is the
        // 64-character lowercase hex form of the SHA-256 value.
        val metaData = Gson().toJson(
            AttachmentData(
                timestamp = date,
                aplicationName = versionName,
                wifiFirmware = wifiVersion,
                results = results,
            )
        )

        // Salted hash of the serialized metadata, exported as the report signature
        val signature = Hashing.sha256().hashString(
            metaData + "RobotAutoTestSalt",
            Charsets.UTF_8,
        ).toString()

        // The timestamp's first 16 characters have the pattern yyyy-MM-ddTHH:mm. The colon is
        // dropped and the T becomes an underscore, giving yyyy-MM-dd_HHmm. A fixed label, the
        // appliance name, the wifi version and FAIL or SUCCESS follow. Spaces, slashes and dots
        // then become underscores, and .json is added last so its dot survives. Example: appliance
        // Robot A with wifi 1.2 and one failed case ends in Robot_A_1_2_FAIL.json.
        val fileName = date
            .substring(0, 16)
            .replace(":", "")
            .replace("T", "_")
            .let {
                // A null current appliance falls back to the name UnknownAppliance.
                val iotAppliance = iotAppliancesManager.getCurrentAppliance()
                val applianceName = iotAppliance?.applianceName ?: "UnknownAppliance"
                // FAIL if any stored result failed, otherwise SUCCESS. That includes no results at
                // all, or only states such as NOT_LAUNCHED.
                val suffix =
                    if (testResults.values.any { it.state == TuyaRobotTestState.FAIL }) "FAIL" else "SUCCESS"
                "${it}_ACME_AutoTest_${applianceName}_${wifiVersion}_${suffix}"
            }
            .replace(" ", "_")
            .replace("/", "_")
            .replace(".", "_")
            .let { it + ".json" }

        // Returns the file name and the pretty-printed, signed JSON together as the report data
        // that sendTestResults passes to the attachment use case.
        return CheckCheckMenuReportManager.RobotTestData(
            filename = fileName,
            content = GsonBuilder()
                .setFormattingStyle(FormattingStyle.PRETTY)
                .create()
                .toJson(
                    Attachment(
                        timestamp = date,
                        aplicationName = versionName,
                        wifiFirmware = wifiVersion,
                        results = results,
                        sign = signature
                    )
                ),
        )
    }

    // Results published by handleAction and its coroutines; onActionResult turns each one into a
    // single partial state.
    sealed class TuyaRobotTestCheckCheckMenuActionResult : MviActionResult {
        /**
         * The header variants mirror the header partial states one to one.
         */
        sealed class Header : TuyaRobotTestCheckCheckMenuActionResult() {
            data class SuccessHeader(val lastReportDate: String) : Header()
            data class FailureHeader(val lastReportDate: String) : Header()
            data class Ready(val isThereAMapOnRobot: Boolean, val firmwareVersion: String) : Header()
            /**
             * isRobotConnected is a body property fixed to false, not a constructor field, so the
             * generated members would skip it; the overrides below fold it into the hash and the
             * text form.
             */
            data class NotReady(val isThereAMapOnRobot: Boolean, val firmwareVersion: String) : Header() {
                val isRobotConnected = false

                override fun hashCode(): Int =
                    (isRobotConnected.hashCode() * 31 + isThereAMapOnRobot.hashCode()) * 31 + firmwareVersion.hashCode()

                override fun toString(): String {
                    return "NotReady(isRobotConnected=$isRobotConnected, isThereAMapOnRobot=$isThereAMapOnRobot, firmwareVersion=$firmwareVersion)"
                }
            }

            /**
             * Shown while a run is in progress and carries only the firmware text.
             */
            data class InProgress(val firmwareVersion: String) : Header()
        }

        /**
         * Which primary button the screen shows: ClearLastReport, RunTests enabled or disabled, or
         * Cancel during a run.
         */
        sealed class PrimaryButton : TuyaRobotTestCheckCheckMenuActionResult() {
            data object ClearLastReport : PrimaryButton()
            data class RunTests(val isEnabled: Boolean) : PrimaryButton()
            data object Cancel : PrimaryButton()
        }

        /**
         * HideDialog closes whichever dialog is currently shown.
         */
        sealed class Dialog : TuyaRobotTestCheckCheckMenuActionResult() {
            data object ShowReportGenerating : Dialog()
            data object HideDialog : Dialog()
            data object ShowConfirmCancelTests : Dialog()
        }

        /**
         * Replaces the whole batch list in the state.
         */
        data class DisplayTestBatches(val batches: List<TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestBatch>) : TuyaRobotTestCheckCheckMenuActionResult()
        /**
         * Result for one case during a run; testCaseDetail is null for a successful case.
         */
        data class UpdateTestCaseState(
            val testCaseId: TuyaRobotTestCaseId,
            val testCaseState: TuyaRobotTestState,
            val testCaseDetail: String?,
        ) : TuyaRobotTestCheckCheckMenuActionResult()

        /**
         * Meant for every case in every batch. onActionResult forwards only the state, and reduce
         * always clears the detail.
         */
        data class UpdateAllTestCasesState(
            val testCaseState: TuyaRobotTestState,
            val testCaseDetail: String = "",
        ) : TuyaRobotTestCheckCheckMenuActionResult()

        /**
         * Toggle results carry only an id; the flipping and the batch-flag rules live in reduce.
         */
        data class ToggleTestCaseSelection(val testCaseId: TuyaRobotTestCaseId) : TuyaRobotTestCheckCheckMenuActionResult()
        data class ToggleBatchSelection(val batchId: TuyaRobotTestBatchId) : TuyaRobotTestCheckCheckMenuActionResult()
        data class ToggleBatchExpansion(val batchId: TuyaRobotTestBatchId) : TuyaRobotTestCheckCheckMenuActionResult()
        /**
         * Both this and DisableTestSelection become TestSelectionAvailable in onActionResult.
         */
        data object EnableTestSelection : TuyaRobotTestCheckCheckMenuActionResult()
        data object DisableTestSelection : TuyaRobotTestCheckCheckMenuActionResult()
    }

    // Actions produced from user intents and lifecycle events, each handled in handleAction.
    sealed class TuyaRobotTestCheckCheckMenuAction : MviAction {
        data object LoadTestBatches : TuyaRobotTestCheckCheckMenuAction()
        data object ObserveTestStatus : TuyaRobotTestCheckCheckMenuAction()
        data class ToggleTestCaseSelection(val testCaseId: TuyaRobotTestCaseId) : TuyaRobotTestCheckCheckMenuAction()
        data class ToggleBatchSelection(val batchId: TuyaRobotTestBatchId) : TuyaRobotTestCheckCheckMenuAction()
        data class ToggleBatchExpansion(val batchId: TuyaRobotTestBatchId) : TuyaRobotTestCheckCheckMenuAction()
        /**
         * The ids chosen in the view, passed unchanged to the execution use case.
         */
        data class ExecuteTests(val testIds: List<TuyaRobotTestCaseId>) : TuyaRobotTestCheckCheckMenuAction()
        data object ShowConfirmCancelTests : TuyaRobotTestCheckCheckMenuAction()
        /**
         * Sent only after the user confirms in the dialog that ShowConfirmCancelTests opens.
         */
        data object CancelOnGoingTests : TuyaRobotTestCheckCheckMenuAction()
        data object DismissDialog : TuyaRobotTestCheckCheckMenuAction()
        data object SendTestResults : TuyaRobotTestCheckCheckMenuAction()
        data object ClearLastTestReport : TuyaRobotTestCheckCheckMenuAction()
    }

    // Partial states that reduce folds into the screen state, one branch each.
    sealed class TuyaRobotTestCheckCheckMenuPartialState : MviPartialState {
        sealed class DialogPartialState : TuyaRobotTestCheckCheckMenuPartialState() {
            data object Hidden : DialogPartialState()
            data object ReportGenerating : DialogPartialState()
            data object ConfirmCancel : DialogPartialState()
        }

        sealed class PrimaryButton : TuyaRobotTestCheckCheckMenuPartialState() {
            data object ClearLastReport : PrimaryButton()
            data class RunTests(val isEnabled: Boolean) : PrimaryButton()
            data object Cancel : PrimaryButton()
        }

        /**
         * In reduce, each header partial state maps to the TuyaRobotTestHeaderState of the same
         * meaning.
         */
        sealed class HeaderPartialState : TuyaRobotTestCheckCheckMenuPartialState() {
            /**
             * Header state that indicates the success of test run
             */
            data class SuccessHeader(val lastReportDate: String) : HeaderPartialState()

            /**
             * Header state that indicates the test run is failed
             */
            data class FailedHeader(val lastReportDate: String) : HeaderPartialState()

            /**
             *  Header state that indicates the robot is not ready
             */
            data class NotReady(val isThereAMapOnRobot: Boolean, val firmwareVersion: String) : HeaderPartialState() {
                /**
                 * Same fixed body property as in the action-result NotReady, folded into the hash
                 * and the text form the same way.
                 */
                val isRobotConnected = false

                override fun hashCode(): Int =
                    (isRobotConnected.hashCode() * 31 + isThereAMapOnRobot.hashCode()) * 31 + firmwareVersion.hashCode()

                override fun toString(): String {
                    return "NotReady(isRobotConnected=$isRobotConnected, isThereAMapOnRobot=$isThereAMapOnRobot, firmwareVersion=$firmwareVersion)"
                }
            }

            /**
             *  Header state that indicates the robot is ready
             */
            data class Ready(val isThereAMapOnRobot: Boolean, val firmwareVersion: String) : HeaderPartialState()

            /**
             *  Header state that indicates the test is running
             */
            data class InProgress(val firmwareVersion: String) : HeaderPartialState()
        }

        /**
         * Replaces the list as a whole, dropping earlier selections and results.
         */
        data class TestBatches(val batches: List<TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestBatch>) : TuyaRobotTestCheckCheckMenuPartialState()
        data class TestResultState(
            val testCaseId: TuyaRobotTestCaseId,
            val testCaseState: TuyaRobotTestState,
            val testCaseDetail: String?,
        ) : TuyaRobotTestCheckCheckMenuPartialState()

        /**
         * Sets every case to one state; reduce gives each case an empty detail.
         */
        data class AllTestResultsState(
            val testCaseState: TuyaRobotTestState,
            val testCaseDetail: String = "",
        ) : TuyaRobotTestCheckCheckMenuPartialState()

        /**
         * Flips one case's selection and recomputes every batch's selected flag.
         */
        data class TestCaseToggled(val testCaseId: TuyaRobotTestCaseId) : TuyaRobotTestCheckCheckMenuPartialState()
        data class ToggleBatchSelection(val batchId: TuyaRobotTestBatchId) : TuyaRobotTestCheckCheckMenuPartialState()
        data class ToggleBatchExpansion(val batchId: TuyaRobotTestBatchId) : TuyaRobotTestCheckCheckMenuPartialState()
        /**
         * Sets isTestSelectionAvailable, which is how the list is locked during a run and unlocked
         * afterwards.
         */
        data class TestSelectionAvailable(val isAvailable: Boolean) : TuyaRobotTestCheckCheckMenuPartialState()
    }
}
